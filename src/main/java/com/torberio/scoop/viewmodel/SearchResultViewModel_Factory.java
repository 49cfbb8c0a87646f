package com.torberio.scoop.viewmodel;

import unnamed.CatalogApi;
import unnamed.DaggerFactory;
import unnamed.Provider;
import unnamed.UserSessionManager;

public final class SearchResultViewModel_Factory implements DaggerFactory<SearchResultViewModel> {
  private Provider<CatalogApi> sharedLibraryServiceProvider;

  private Provider<UserSessionManager> tokenManagerProvider;

  /**
   * Each call resolves both providers again and builds a new view model.
   */
  @Override
  public SearchResultViewModel get() {
    return newInstance(sharedLibraryServiceProvider, tokenManagerProvider);
  }

  /**
   * Each provider is queried once, in constructor argument order: catalog service, then session
   * manager.
   */
  public static SearchResultViewModel newInstance(Provider<CatalogApi> sharedLibraryServiceProvider,
      Provider<UserSessionManager> tokenManagerProvider) {
    return new SearchResultViewModel(sharedLibraryServiceProvider.get(), tokenManagerProvider.get());
  }
}
