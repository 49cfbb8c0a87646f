package unnamed;

/**
 * Nothing is cached; every get() calls provideDataStore() again.
 */
public final class ProvideDataStoreFactory implements DaggerFactory<DataStore2> {
  private final AppComponent module;

  public ProvideDataStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override public DataStore2 get() {
    return provide(module);
  }

  public static DataStore2 provide(AppComponent instance) {
    return provideChecked(instance);
  }

  public static ProvideDataStoreFactory create(AppComponent module) {
    return new ProvideDataStoreFactory(module);
  }

  public static DataStore2 provideChecked(AppComponent instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
