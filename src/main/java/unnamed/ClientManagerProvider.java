/*
 * Serves as the Dagger factory for ClientManager. get() delegates to
 * NetworkModule.provideClientManager, which returns ClientManager.getInstance(), and a null result
 * fails with the given message. The component wraps it in DoubleCheck, so the first instance is
 * reused.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientManagerProvider implements Factory<ClientManager> {
  private final NetworkModule networkModule;

  public ClientManagerProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public ClientManager get() {
    return provideClientManager(networkModule);
  }

  public static ClientManager provideClientManager(NetworkModule instance) {
    return provideNonNullClientManager(instance);
  }

  public static ClientManagerProvider create(NetworkModule networkModule) {
    return new ClientManagerProvider(networkModule);
  }

  public static ClientManager provideNonNullClientManager(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClientManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
