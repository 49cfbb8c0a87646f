package unnamed;

/**
 * Nothing is cached; every get() calls provideCacheStore() again.
 */
public final class ProvideCacheStoreFactory implements DaggerFactory<CacheStore> {
  private final AppComponent module;

  public ProvideCacheStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override public CacheStore get() {
    return provide(module);
  }

  public static CacheStore provide(AppComponent instance) {
    return provideChecked(instance);
  }

  public static ProvideCacheStoreFactory create(AppComponent module) {
    return new ProvideCacheStoreFactory(module);
  }

  public static CacheStore provideChecked(AppComponent instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
