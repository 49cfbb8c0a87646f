/*
 * Dagger factory for ReturnItemRequest, built by BorrowedModule.provideReturnItemRequest from the
 * ApiService the provider returns when get() runs. get() goes through the Provider overload to the
 * ApiService overload, which null-checks the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReturnItemRequestFactory implements Factory<ReturnItemRequest> {
  private BorrowedModule module;

  /**
   * Not read at construction; each get() asks it for the ApiService, so the provider decides
   * whether instances share one.
   */
  private Provider<ApiService> apiServiceProvider;

  public ProvideReturnItemRequestFactory(BorrowedModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ReturnItemRequest get() {
    return provide(module, apiServiceProvider);
  }

  public static ReturnItemRequest provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ReturnItemRequest.
    return provide(instance, apiServiceProvider.get());
  }

  public static ReturnItemRequest provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideReturnItemRequest(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
