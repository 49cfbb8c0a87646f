package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the DownloadManager singleton. The component wraps it in DoubleCheck, so
 * one instance is reused; a null result fails with the given message.
 */
public final class DownloadProgressRepositoryProvider implements Factory<DownloadManager> {
  private final NetworkModule networkModule;

  public DownloadProgressRepositoryProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadProgressRepository(networkModule);
  }

  public static DownloadManager provideDownloadProgressRepository(NetworkModule instance) {
    return provideNonNullDownloadProgressRepository(instance);
  }

  public static DownloadProgressRepositoryProvider create(NetworkModule networkModule) {
    return new DownloadProgressRepositoryProvider(networkModule);
  }

  public static DownloadManager provideNonNullDownloadProgressRepository(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDownloadProgressRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
