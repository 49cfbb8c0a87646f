package com.torberio.scoop.viewmodel;

import unnamed.DaggerFactory;
import unnamed.Provider;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

public final class SplashViewModel_Factory implements DaggerFactory<SplashViewModel> {
  private Provider<UserSessionManager> tokenManagerProvider;

  private Provider<UpdateChecker> clientManagerProvider;

  /**
   * Each call resolves both providers again and builds a new view model.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(tokenManagerProvider, clientManagerProvider);
  }

  /**
   * Each provider is queried once, passing the session manager first and the update checker
   * second.
   */
  public static SplashViewModel newInstance(Provider<UserSessionManager> tokenManagerProvider,
      Provider<UpdateChecker> clientManagerProvider) {
    return new SplashViewModel(tokenManagerProvider.get(), clientManagerProvider.get());
  }
}
