/*
 * Dagger factory for UserStore that needs only NetworkModule. get() and the static provide() both
 * go to provideChecked, which calls provideTokenManager() and rejects null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached; every get() calls provideTokenManager() again.
 */
public final class ProvideTokenManagerFactory implements Factory<UserStore> {
  /**
   * Final and set once, so every get() asks the same module.
   */
  private final NetworkModule module;

  public ProvideTokenManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public UserStore get() {
    return provide(module);
  }

  public static UserStore provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  /**
   * Same as calling the constructor.
   */
  public static ProvideTokenManagerFactory create(NetworkModule module) {
    return new ProvideTokenManagerFactory(module);
  }

  public static UserStore provideChecked(NetworkModule instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideTokenManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
