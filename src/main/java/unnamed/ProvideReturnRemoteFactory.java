package unnamed;

public final class ProvideReturnRemoteFactory implements DaggerFactory<ReturnRemote> {
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public ReturnRemote get() {
    return provide(module, apiServiceProvider);
  }

  public static ReturnRemote provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ReturnRemote.
    return provide(instance, apiServiceProvider.get());
  }

  public static ReturnRemote provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideReturnRemote(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
