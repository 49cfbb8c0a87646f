/*
 * A Dagger factory that assembles a DetailViewModel from twelve dependencies, each held as a
 * javax.inject.Provider. get delegates to create, which passes the stored providers unchanged to
 * the static newInstance. newInstance calls get() on every provider and hands the results to the
 * DetailViewModel constructor in the declared order. Each call therefore constructs a new view
 * model, while whether the dependencies themselves are shared depends on how each provider is
 * bound.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.BorrowedItemManager;
import unnamed.DownloadManager;
import unnamed.ReaderLauncher;
import unnamed.ApiService;
import unnamed.WatchlistAddCall;
import unnamed.BorrowItemCall;
import unnamed.DetailItemCall;
import unnamed.LibraryService;
import unnamed.ReviewRepository;
import unnamed.LibraryRepository;
import unnamed.CacheStore;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is obtained until a view model is
   * built.
   */
  private Provider<DetailItemCall> detailRequestProvider;
  private Provider<BorrowItemCall> borrowRequestProvider;
  private Provider<LibraryService> metaDownloadRequestProvider;
  private Provider<LibraryRepository> userItemDetailRequestProvider;
  private Provider<WatchlistAddCall> addWatchlistRequestProvider;
  private Provider<ReviewRepository> removeWatchlistRequestProvider;
  private Provider<BorrowedItemManager> borrowedManagerProvider;
  private Provider<ReaderLauncher> readerManagerProvider;
  private Provider<DownloadManager> downloadProgressRepositoryProvider;
  /**
   * The notification flag is supplied as a boxed Boolean through its own provider, so its value is
   * read at each construction rather than fixed when the factory is made.
   */
  private Provider<Boolean> isNotificationEnabledProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<CacheStore> realmManagerProvider;

  /**
   * Only stores the providers. The argument order matches the field order and the order
   * newInstance expects.
   */
  public DetailViewModel_Factory(Provider<DetailItemCall> detailRequestProvider, Provider<BorrowItemCall> borrowRequestProvider, Provider<LibraryService> metaDownloadRequestProvider, Provider<LibraryRepository> userItemDetailRequestProvider, Provider<WatchlistAddCall> addWatchlistRequestProvider, Provider<ReviewRepository> removeWatchlistRequestProvider, Provider<BorrowedItemManager> borrowedManagerProvider, Provider<ReaderLauncher> readerManagerProvider, Provider<DownloadManager> downloadProgressRepositoryProvider, Provider<Boolean> isNotificationEnabledProvider, Provider<ApiService> apiServiceProvider, Provider<CacheStore> realmManagerProvider) {
    this.detailRequestProvider = detailRequestProvider;
    this.borrowRequestProvider = borrowRequestProvider;
    this.metaDownloadRequestProvider = metaDownloadRequestProvider;
    this.userItemDetailRequestProvider = userItemDetailRequestProvider;
    this.addWatchlistRequestProvider = addWatchlistRequestProvider;
    this.removeWatchlistRequestProvider = removeWatchlistRequestProvider;
    this.borrowedManagerProvider = borrowedManagerProvider;
    this.readerManagerProvider = readerManagerProvider;
    this.downloadProgressRepositoryProvider = downloadProgressRepositoryProvider;
    this.isNotificationEnabledProvider = isNotificationEnabledProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  /**
   * The Factory's get, identical to create.
   */
  @Override
  public DetailViewModel get() {
    return create();
  }

  public DetailViewModel create() {
    // The twelve provider types are all different, so swapping two arguments in this call would
    // not type-check against newInstance's signature.
    return newInstance(detailRequestProvider, borrowRequestProvider, metaDownloadRequestProvider, userItemDetailRequestProvider, addWatchlistRequestProvider, removeWatchlistRequestProvider, borrowedManagerProvider, readerManagerProvider, downloadProgressRepositoryProvider, isNotificationEnabledProvider, apiServiceProvider, realmManagerProvider);
  }

  /**
   * Static, so a caller holding the providers can build the view model without a factory instance.
   * Java evaluates the get() calls left to right, once each per call.
   */
  public static DetailViewModel newInstance(Provider<DetailItemCall> detailRequestProvider, Provider<BorrowItemCall> borrowRequestProvider, Provider<LibraryService> metaDownloadRequestProvider, Provider<LibraryRepository> userItemDetailRequestProvider, Provider<WatchlistAddCall> addWatchlistRequestProvider, Provider<ReviewRepository> removeWatchlistRequestProvider, Provider<BorrowedItemManager> borrowedManagerProvider, Provider<ReaderLauncher> readerManagerProvider, Provider<DownloadManager> downloadProgressRepositoryProvider, Provider<Boolean> isNotificationEnabledProvider, Provider<ApiService> apiServiceProvider, Provider<CacheStore> realmManagerProvider) {
    return new DetailViewModel(detailRequestProvider.get(), borrowRequestProvider.get(), metaDownloadRequestProvider.get(), userItemDetailRequestProvider.get(), addWatchlistRequestProvider.get(), removeWatchlistRequestProvider.get(), borrowedManagerProvider.get(), readerManagerProvider.get(), downloadProgressRepositoryProvider.get(), isNotificationEnabledProvider.get(), apiServiceProvider.get(), realmManagerProvider.get());
  }
}
