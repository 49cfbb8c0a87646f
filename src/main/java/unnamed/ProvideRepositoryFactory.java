/*
 * Dagger factory for LibraryRepository: get() resolves an ApiService from apiServiceProvider and
 * passes it through RepositoryModule.provideRepository, then null-checks the result. That module
 * method always builds a new object, so the check cannot fail for it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<LibraryRepository> {
  private RepositoryModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each result is a separate LibraryRepository, so a callback set on one does not reach another.
   */
  @Override public LibraryRepository get() {
    return provide(module, apiServiceProvider);
  }

  public static LibraryRepository provide(RepositoryModule instance,
      Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new LibraryRepository.
    return provide(instance, apiServiceProvider.get());
  }

  public static LibraryRepository provide(RepositoryModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
