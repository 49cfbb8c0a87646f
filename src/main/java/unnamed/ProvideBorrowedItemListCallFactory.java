/*
 * Dagger factory for BorrowedItemListCall, built by BorrowedModule.provideBorrowedItemListCall.
 * get() goes through the Provider overload, which fetches the ApiService, to the ApiService
 * overload, which builds and null-checks. Both static overloads also work without a factory
 * instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBorrowedItemListCallFactory implements Factory<BorrowedItemListCall> {
  private BorrowedModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideBorrowedItemListCallFactory(BorrowedModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Adds no state of its own; module and provider are passed on unchanged each time.
   */
  @Override public BorrowedItemListCall get() {
    return provide(module, apiServiceProvider);
  }

  public static BorrowedItemListCall provide(BorrowedModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new BorrowedItemListCall.
    return provide(instance, apiServiceProvider.get());
  }

  public static BorrowedItemListCall provide(BorrowedModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowedItemListCall(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
