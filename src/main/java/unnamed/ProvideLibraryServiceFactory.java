/*
 * Dagger factory for LibraryService: get() resolves an ApiService from apiServiceProvider and
 * passes it through LibraryModule.provideLibraryService, whose result is null-checked. That module
 * method always returns a new object, so the check never fails for it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLibraryServiceFactory implements Factory<LibraryService> {
  private LibraryModule module;

  /**
   * Read on each get(), so whatever the provider returns at that moment is used.
   */
  private Provider<ApiService> apiServiceProvider;

  public ProvideLibraryServiceFactory(LibraryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public LibraryService get() {
    return provide(module, apiServiceProvider);
  }

  public static LibraryService provide(LibraryModule instance,
      Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new LibraryService.
    return provide(instance, apiServiceProvider.get());
  }

  public static LibraryService provide(LibraryModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideLibraryService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
