package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChargeRemoteFactory implements Factory<LibraryService> {
  private ChargeRemoteModule module;

  private Provider<ApiService> apiServiceProvider;

  public ProvideChargeRemoteFactory(ChargeRemoteModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public LibraryService get() {
    return provide(module, apiServiceProvider);
  }

  public static LibraryService provide(ChargeRemoteModule instance,
      Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call; each get() yields a new LibraryService.
    return provide(instance, apiServiceProvider.get());
  }

  public static LibraryService provide(ChargeRemoteModule instance, ApiService apiService) {
    // A null result is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideChargeRemote(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
