/*
 * Dagger factory that yields BorrowedItemManager from a BorrowedModule. get, provide and
 * provideChecked form a chain that ends in the module call followed by a null check.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing is cached here; every get() calls provideBorrowedManager(), which returns
 * BorrowedItemManager.getInstance().
 */
public final class ProvideBorrowedManagerFactory implements Factory<BorrowedItemManager> {
  private final BorrowedModule module;

  public ProvideBorrowedManagerFactory(BorrowedModule module) {
    this.module = module;
  }

  @Override public BorrowedItemManager get() {
    return provide(module);
  }

  public static BorrowedItemManager provide(BorrowedModule instance) {
    return provideChecked(instance);
  }

  public static ProvideBorrowedManagerFactory create(BorrowedModule module) {
    return new ProvideBorrowedManagerFactory(module);
  }

  public static BorrowedItemManager provideChecked(BorrowedModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideBorrowedManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
