package unnamed;

public final class ProvideReturnLocalFactory implements DaggerFactory<ReturnLocal> {
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public ReturnLocal get() {
    return provide(module, apiServiceProvider);
  }

  public static ReturnLocal provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ReturnLocal.
    return provide(instance, apiServiceProvider.get());
  }

  public static ReturnLocal provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideReturnLocal(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
