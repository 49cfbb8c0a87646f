/*
 * Dagger factory for BorrowItemCall. get() runs the Provider overload, which pulls an ApiService
 * and passes it to the ApiService overload. That overload calls
 * BorrowedModule.provideBorrowItemCall and null-checks the result. The static overloads let the
 * build run without a factory instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBorrowItemCallFactory implements Factory<BorrowItemCall> {
  private BorrowedModule module;

  /**
   * Looked up only when get() runs, not when the factory is built.
   */
  private Provider<ApiService> apiServiceProvider;

  public ProvideBorrowItemCallFactory(BorrowedModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public BorrowItemCall get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowItemCall provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowItemCall.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowItemCall provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowItemCall(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
