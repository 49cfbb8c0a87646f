/*
 * Supplies SplashViewModel instances to Dagger, building each from the UserStore and ClientManager
 * that the stored providers return when get() runs.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ClientManager;
import unnamed.UserStore;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private Provider<UserStore> tokenManagerProvider;

  private Provider<ClientManager> clientManagerProvider;

  public SplashViewModel_Factory(Provider<UserStore> tokenManagerProvider,
      Provider<ClientManager> clientManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.clientManagerProvider = clientManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(tokenManagerProvider, clientManagerProvider);
  }

  public static SplashViewModel newInstance(Provider<UserStore> tokenManagerProvider,
      Provider<ClientManager> clientManagerProvider) {
    // Providers are read at call time, not when the factory is built, in constructor order:
    // UserStore first, then ClientManager.
    return new SplashViewModel(tokenManagerProvider.get(), clientManagerProvider.get());
  }
}
