/*
 * Builds a new RegisterTperpusViewModel on each get() by asking the stored ApiService provider for
 * a service at that moment, so whether instances share one service depends on the provider's
 * binding.
 */
package com.torberio.scoop.viewmodel;

import unnamed.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterTperpusViewModel_Factory implements Factory<RegisterTperpusViewModel> {
  private Provider<ApiService> apiServiceProvider;

  public RegisterTperpusViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegisterTperpusViewModel get() {
    return newInstance(apiServiceProvider);
  }

  public static RegisterTperpusViewModel newInstance(Provider<ApiService> apiServiceProvider) {
    return new RegisterTperpusViewModel(apiServiceProvider.get());
  }
}
