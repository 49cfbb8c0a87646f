package unnamed;

public final class ProvideChargeRemoteFactory implements DaggerFactory<ChargeRemote> {
  private ChargeRemoteModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public ChargeRemote get() {
    return provide(module, apiServiceProvider);
  }

  public static ChargeRemote provide(ChargeRemoteModule instance,
      Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ChargeRemote.
    return provide(instance, apiServiceProvider.get());
  }

  public static ChargeRemote provide(ChargeRemoteModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideChargeRemote(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
