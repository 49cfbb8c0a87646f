package unnamed;

public final class ProvideBorrowedLocalFactory implements DaggerFactory<BorrowedLocal> {
  private BorrowedModule module;

  private Provider<ApiService> apiServiceProvider;

  @Override public BorrowedLocal get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowedLocal provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowedLocal.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowedLocal provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowedLocal(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
