/*
 * Dagger factory for WatchlistAddCall. get() reaches ReturnModule.provideWatchlistAddCall through
 * the Provider overload, which fetches the ApiService, and then the ApiService overload, which
 * null-checks the result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWatchlistAddCallFactory implements Factory<WatchlistAddCall> {
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideWatchlistAddCallFactory(ReturnModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public WatchlistAddCall get() {
    return provide(module, apiServiceProvider);
  }

  public static WatchlistAddCall provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new WatchlistAddCall.
    return provide(instance, apiServiceProvider.get());
  }

  /**
   * Callers that already hold an ApiService can skip both the provider and the factory.
   */
  public static WatchlistAddCall provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideWatchlistAddCall(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
