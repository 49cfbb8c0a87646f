package unnamed;

public final class ProvideBorrowedCacheFactory implements DaggerFactory<BorrowedCache> {
  private BorrowedModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public BorrowedCache get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowedCache provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowedCache.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowedCache provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowedCache(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
