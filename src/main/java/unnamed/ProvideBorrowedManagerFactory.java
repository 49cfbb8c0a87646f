package unnamed;

/**
 * Nothing is cached here; every get() calls provideBorrowedManager(), which returns
 * BorrowedManager.getInstance().
 */
public final class ProvideBorrowedManagerFactory implements DaggerFactory<BorrowedManager> {
  private final BorrowedModule module;

  public ProvideBorrowedManagerFactory(BorrowedModule module) {
    this.module = module;
  }

  @Override public BorrowedManager get() {
    return provide(module);
  }

  public static BorrowedManager provide(BorrowedModule instance) {
    return provideChecked(instance);
  }

  public static ProvideBorrowedManagerFactory create(BorrowedModule module) {
    return new ProvideBorrowedManagerFactory(module);
  }

  public static BorrowedManager provideChecked(BorrowedModule instance) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideBorrowedManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
