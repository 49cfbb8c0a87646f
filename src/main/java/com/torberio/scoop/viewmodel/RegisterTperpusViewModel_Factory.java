package com.torberio.scoop.viewmodel;

import unnamed.ApiService;
import unnamed.DaggerFactory;
import unnamed.Provider;

public final class RegisterTperpusViewModel_Factory implements DaggerFactory<RegisterTperpusViewModel> {
  private Provider<ApiService> apiServiceProvider;

  /**
   * Each call resolves the provider again, so every get() builds a new view model.
   */
  @Override
  public RegisterTperpusViewModel get() {
    return newInstance(apiServiceProvider);
  }

  /**
   * The provider is queried once per view model created.
   */
  public static RegisterTperpusViewModel newInstance(Provider<ApiService> apiServiceProvider) {
    return new RegisterTperpusViewModel(apiServiceProvider.get());
  }
}
