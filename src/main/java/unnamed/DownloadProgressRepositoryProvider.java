package unnamed;

/**
 * Factory for the DownloadProgressRepository singleton. The component wraps it in DoubleCheck, so
 * one instance is reused; a null result fails with the given message.
 */
public final class DownloadProgressRepositoryProvider implements Factory<DownloadProgressRepository> {
  private final NetworkModule networkModule;

  public DownloadProgressRepositoryProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public DownloadProgressRepository get() {
    return provideDownloadProgressRepository(networkModule);
  }

  public static DownloadProgressRepository provideDownloadProgressRepository(NetworkModule instance) {
    return provideNonNullDownloadProgressRepository(instance);
  }

  public static DownloadProgressRepositoryProvider create(NetworkModule networkModule) {
    return new DownloadProgressRepositoryProvider(networkModule);
  }

  public static DownloadProgressRepository provideNonNullDownloadProgressRepository(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDownloadProgressRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
