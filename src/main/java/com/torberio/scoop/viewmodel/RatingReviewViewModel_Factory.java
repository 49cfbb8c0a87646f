/*
 * Supplies RatingReviewViewModel instances through Dagger's Factory: get() hands the stored
 * provider to newInstance, which asks it for an ApiService on every call and wraps that in a new
 * ViewModel.
 */
package com.torberio.scoop.viewmodel;

import unnamed.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RatingReviewViewModel_Factory implements Factory<RatingReviewViewModel> {
  private Provider<ApiService> apiServiceProvider;

  public RatingReviewViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RatingReviewViewModel get() {
    return newInstance(apiServiceProvider);
  }

  public static RatingReviewViewModel newInstance(Provider<ApiService> apiServiceProvider) {
    return new RatingReviewViewModel(apiServiceProvider.get());
  }
}
