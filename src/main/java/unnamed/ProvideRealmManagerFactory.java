/*
 * Dagger factory for CacheStore with no dependency to resolve. get() and the static provide() both
 * end in provideChecked, which calls NetworkModule.provideRealmManager() and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached; every get() calls provideRealmManager() again.
 */
public final class ProvideRealmManagerFactory implements Factory<CacheStore> {
  /**
   * Final and set once, so every get() asks the same module.
   */
  private final NetworkModule module;

  public ProvideRealmManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public CacheStore get() {
    return provide(module);
  }

  public static CacheStore provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  /**
   * Equivalent to the constructor; only the module is kept.
   */
  public static ProvideRealmManagerFactory create(NetworkModule module) {
    return new ProvideRealmManagerFactory(module);
  }

  public static CacheStore provideChecked(NetworkModule instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideRealmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
