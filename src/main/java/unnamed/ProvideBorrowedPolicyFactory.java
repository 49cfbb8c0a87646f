package unnamed;

public final class ProvideBorrowedPolicyFactory implements DaggerFactory<BorrowedPolicy> {
  private PolicyModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public BorrowedPolicy get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowedPolicy provide(PolicyModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowedPolicy.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowedPolicy provide(PolicyModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.providePolicy(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
