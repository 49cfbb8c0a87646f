/*
 * Dagger factory for CatalogApi that needs only NetworkModule. get() and the static provide() both
 * go to provideChecked, which calls provideSharedLibraryService() and rejects null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached; every get() calls provideSharedLibraryService() again.
 */
public final class ProvideSharedLibraryServiceFactory implements Factory<CatalogApi> {
  /**
   * Final and set once, so every get() asks the same module.
   */
  private final NetworkModule module;

  public ProvideSharedLibraryServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public CatalogApi get() {
    return provide(module);
  }

  public static CatalogApi provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  /**
   * Builds a factory exactly as the constructor does.
   */
  public static ProvideSharedLibraryServiceFactory create(NetworkModule module) {
    return new ProvideSharedLibraryServiceFactory(module);
  }

  public static CatalogApi provideChecked(NetworkModule instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideSharedLibraryService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
