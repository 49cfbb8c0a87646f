/*
 * A Dagger factory that builds a LoginViewModel from a single UserStore provider. get and create
 * both end in newInstance, which resolves the provider and constructs a new view model on every
 * call.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserStore;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private Provider<UserStore> tokenManagerProvider;

  public LoginViewModel_Factory(Provider<UserStore> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return create();
  }

  public LoginViewModel create() {
    return newInstance(tokenManagerProvider);
  }

  public static LoginViewModel newInstance(Provider<UserStore> tokenManagerProvider) {
    return new LoginViewModel(tokenManagerProvider.get());
  }
}
