package com.torberio.scoop.viewmodel;

import unnamed.DaggerFactory;
import unnamed.Provider;
import unnamed.UserSessionManager;

/**
 * Builds a new LoginViewModel on every get().
 */
public final class LoginViewModel_Factory implements DaggerFactory<LoginViewModel> {
  private Provider<UserSessionManager> tokenManagerProvider;

  @Override
  public Object get() {
    return create();
  }

  public LoginViewModel create() {
    return newInstance(tokenManagerProvider);
  }

  public static LoginViewModel newInstance(Provider<UserSessionManager> tokenManagerProvider) {
    // The session manager is read from the provider at creation time.
    return new LoginViewModel(tokenManagerProvider.get());
  }
}
