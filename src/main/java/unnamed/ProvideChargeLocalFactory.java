package unnamed;

public final class ProvideChargeLocalFactory implements DaggerFactory<ChargeLocal> {
  private ChargeLocalModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public ChargeLocal get() {
    return provide(module, apiServiceProvider);
  }

  public static ChargeLocal provide(ChargeLocalModule instance,
      Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ChargeLocal.
    return provide(instance, apiServiceProvider.get());
  }

  public static ChargeLocal provide(ChargeLocalModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideChargeLocal(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
