package unnamed;

/**
 * Nothing is cached; every get() calls provideSessionStore() again.
 */
public final class ProvideSessionStoreFactory implements DaggerFactory<SessionStore> {
  private final AppComponent module;

  public ProvideSessionStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override public SessionStore get() {
    return provide(module);
  }

  public static SessionStore provide(AppComponent instance) {
    return provideChecked(instance);
  }

  public static ProvideSessionStoreFactory create(AppComponent module) {
    return new ProvideSessionStoreFactory(module);
  }

  public static SessionStore provideChecked(AppComponent instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
