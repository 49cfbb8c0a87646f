package unnamed;

public final class ProvideBorrowedRemoteFactory implements DaggerFactory<BorrowedRemote> {
  private BorrowedModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public BorrowedRemote get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowedRemote provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowedRemote.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowedRemote provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowedRemote(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
