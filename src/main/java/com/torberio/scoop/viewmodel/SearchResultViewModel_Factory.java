/*
 * Creates SearchResultViewModel instances for Dagger from a CatalogApi provider and a UserStore
 * provider, both read afresh each time get() runs newInstance.
 */
package com.torberio.scoop.viewmodel;

import unnamed.CatalogApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.UserStore;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private Provider<CatalogApi> sharedLibraryServiceProvider;

  private Provider<UserStore> tokenManagerProvider;

  public SearchResultViewModel_Factory(Provider<CatalogApi> sharedLibraryServiceProvider,
      Provider<UserStore> tokenManagerProvider) {
    this.sharedLibraryServiceProvider = sharedLibraryServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SearchResultViewModel get() {
    return newInstance(sharedLibraryServiceProvider, tokenManagerProvider);
  }

  public static SearchResultViewModel newInstance(Provider<CatalogApi> sharedLibraryServiceProvider,
      Provider<UserStore> tokenManagerProvider) {
    // Both providers are queried at creation time, in constructor order: CatalogApi first, then
    // UserStore.
    return new SearchResultViewModel(sharedLibraryServiceProvider.get(), tokenManagerProvider.get());
  }
}
