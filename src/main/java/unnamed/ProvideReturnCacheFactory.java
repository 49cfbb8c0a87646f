package unnamed;

public final class ProvideReturnCacheFactory implements DaggerFactory<ReturnCache> {
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public ReturnCache get() {
    return provide(module, apiServiceProvider);
  }

  public static ReturnCache provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ReturnCache.
    return provide(instance, apiServiceProvider.get());
  }

  public static ReturnCache provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideReturnCache(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
