/*
 * Dagger factory for DetailItemCall, built by PolicyModule.provideDetailItemCall from the
 * ApiService that apiServiceProvider supplies when get() runs. The chain runs from get() to the
 * Provider overload, then to the ApiService overload, which null-checks the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDetailItemCallFactory implements Factory<DetailItemCall> {
  private PolicyModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideDetailItemCallFactory(PolicyModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public DetailItemCall get() {
    return provide(module, apiServiceProvider);
  }

  /**
   * Callers that hold a Provider can use this without building a factory.
   */
  public static DetailItemCall provide(PolicyModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new DetailItemCall.
    return provide(instance, apiServiceProvider.get());
  }

  public static DetailItemCall provide(PolicyModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideDetailItemCall(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
