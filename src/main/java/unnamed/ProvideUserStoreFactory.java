package unnamed;

/**
 * Nothing is cached; every get() calls provideUserStore() again.
 */
public final class ProvideUserStoreFactory implements DaggerFactory<UserStore> {
  private final AppComponent module;

  public ProvideUserStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override public UserStore get() {
    return provide(module);
  }

  public static UserStore provide(AppComponent instance) {
    return provideChecked(instance);
  }

  public static ProvideUserStoreFactory create(AppComponent module) {
    return new ProvideUserStoreFactory(module);
  }

  public static UserStore provideChecked(AppComponent instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
