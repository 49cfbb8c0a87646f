/*
 * Dagger factory for WatchItemController, built by ReturnModule.provideWatchItemController from
 * the ApiService the provider returns when get() runs. The result passes a null check in the
 * ApiService overload.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWatchItemControllerFactory implements Factory<WatchItemController> {
  /**
   * Set once in the constructor and passed unchanged on every get().
   */
  private ReturnModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideWatchItemControllerFactory(ReturnModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Runs the whole chain on each call; no result is kept between calls.
   */
  @Override public WatchItemController get() {
    return provide(module, apiServiceProvider);
  }

  public static WatchItemController provide(ReturnModule instance, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new WatchItemController.
    return provide(instance, apiServiceProvider.get());
  }

  public static WatchItemController provide(ReturnModule instance, ApiService apiService) {
    // A null result is rejected with this message.
    return Preconditions.checkNotNull(instance.provideWatchItemController(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
