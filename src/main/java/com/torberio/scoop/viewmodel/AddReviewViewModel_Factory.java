package com.torberio.scoop.viewmodel;

import unnamed.DaggerFactory;
import unnamed.Provider;
import unnamed.ApiService;
import unnamed.ContentRepository;

/**
 * Builds a new AddReviewViewModel on every get().
 */
public final class AddReviewViewModel_Factory implements DaggerFactory<AddReviewViewModel> {
  private Provider<ApiService> apiServiceProvider;
  private Provider<ContentRepository> realmManagerProvider;

  @Override
  public Object get() {
    return create();
  }

  public AddReviewViewModel create() {
    // Repository first, then API service; this order must match the constructor.
    return newInstance(realmManagerProvider, apiServiceProvider);
  }

  public static AddReviewViewModel newInstance(Provider<ContentRepository> realmManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new AddReviewViewModel(realmManagerProvider.get(), apiServiceProvider.get());
  }
}
