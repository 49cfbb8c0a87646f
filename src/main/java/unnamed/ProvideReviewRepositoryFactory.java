/*
 * Dagger factory for ReviewRepository, built by ReturnModule.provideReviewRepository. get()
 * delegates to the Provider overload, which fetches the ApiService and hands it to the ApiService
 * overload, where the result is null-checked. Either static overload works without a factory.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReviewRepositoryFactory implements Factory<ReviewRepository> {
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideReviewRepositoryFactory(ReturnModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ReviewRepository get() {
    return provide(module, apiServiceProvider);
  }

  /**
   * Usable directly with any Provider, skipping the factory object.
   */
  public static ReviewRepository provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new ReviewRepository.
    return provide(instance, apiServiceProvider.get());
  }

  public static ReviewRepository provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideReviewRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
