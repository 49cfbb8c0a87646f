/*
 * A Dagger factory that builds an AddReviewViewModel from a CacheStore and an ApiService supplied
 * by providers. get delegates to create, which forwards the stored providers to the static
 * newInstance. newInstance calls get() on each provider at that moment, so each call builds a new
 * view model.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.ApiService;
import unnamed.CacheStore;

public final class AddReviewViewModel_Factory implements Factory<AddReviewViewModel> {
  private Provider<ApiService> apiServiceProvider;
  private Provider<CacheStore> realmManagerProvider;

  public AddReviewViewModel_Factory(Provider<ApiService> apiServiceProvider, Provider<CacheStore> realmManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public AddReviewViewModel get() {
    return create();
  }

  public AddReviewViewModel create() {
    return newInstance(realmManagerProvider, apiServiceProvider);
  }

  public static AddReviewViewModel newInstance(Provider<CacheStore> realmManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new AddReviewViewModel(realmManagerProvider.get(), apiServiceProvider.get());
  }
}
