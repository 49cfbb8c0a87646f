package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached; every get() calls provideTokenManager() again.
 */
public final class ProvideUserStoreFactory implements Factory<UserStore> {
  private final NetworkModule module;

  public ProvideUserStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public UserStore get() {
    return provide(module);
  }

  public static UserStore provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  public static ProvideUserStoreFactory create(NetworkModule module) {
    return new ProvideUserStoreFactory(module);
  }

  public static UserStore provideChecked(NetworkModule instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideTokenManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
