/*
 * Dagger factory for ReaderLauncher with no dependency to resolve. get() and the static provide()
 * both end in provideChecked, which calls NetworkModule.provideReaderManager() and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached; every get() calls provideReaderManager() again.
 */
public final class ProvideReaderManagerFactory implements Factory<ReaderLauncher> {
  /**
   * Final and set once, so every get() asks the same module.
   */
  private final NetworkModule module;

  public ProvideReaderManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public ReaderLauncher get() {
    return provide(module);
  }

  public static ReaderLauncher provide(NetworkModule instance) {
    return provideChecked(instance);
  }

  /**
   * A static alternative to the constructor; the factory holds only the module.
   */
  public static ProvideReaderManagerFactory create(NetworkModule module) {
    return new ProvideReaderManagerFactory(module);
  }

  public static ReaderLauncher provideChecked(NetworkModule instance) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideReaderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
