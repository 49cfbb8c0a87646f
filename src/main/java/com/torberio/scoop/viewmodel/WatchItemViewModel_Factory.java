/*
 * Builds WatchItemViewModel instances for Dagger by holding one Provider per constructor
 * dependency. get() delegates to the static create, which asks each provider for a value and
 * passes them to the constructor in its parameter order. Whether each call yields fresh
 * dependencies depends on how each provider is scoped.
 */
package com.torberio.scoop.viewmodel;

import unnamed.BorrowItemCall;
import unnamed.BorrowedItemManager;
import unnamed.DetailItemCall;
import unnamed.DownloadManager;
import dagger.internal.Factory;
import unnamed.LibraryService;
import javax.inject.Provider;
import unnamed.WatchItemController;

/**
 * Implements Dagger's Factory interface, so injection code can ask it for a view model in the same
 * way as for any other binding.
 */
public final class WatchItemViewModel_Factory implements Factory<WatchItemViewModel> {
  private Provider<WatchItemController> watchlistRequestProvider;

  private Provider<LibraryService> metaDownloadRequestProvider;

  private Provider<DetailItemCall> detailRequestProvider;

  private Provider<BorrowItemCall> borrowRequestProvider;

  private Provider<DownloadManager> downloadProgressRepositoryProvider;

  private Provider<BorrowedItemManager> borrowedManagerProvider;

  /**
   * The providers are only stored here; none is called until get or create runs.
   */
  public WatchItemViewModel_Factory(
      Provider<WatchItemController> watchlistRequestProvider,
      Provider<LibraryService> metaDownloadRequestProvider,
      Provider<DetailItemCall> detailRequestProvider,
      Provider<BorrowItemCall> borrowRequestProvider,
      Provider<DownloadManager> downloadProgressRepositoryProvider,
      Provider<BorrowedItemManager> borrowedManagerProvider) {
    this.watchlistRequestProvider = watchlistRequestProvider;
    this.metaDownloadRequestProvider = metaDownloadRequestProvider;
    this.detailRequestProvider = detailRequestProvider;
    this.borrowRequestProvider = borrowRequestProvider;
    this.downloadProgressRepositoryProvider = downloadProgressRepositoryProvider;
    this.borrowedManagerProvider = borrowedManagerProvider;
  }

  @Override
  public WatchItemViewModel get() {
    // Each call builds a new view model, so any caching of view models must happen outside this
    // class.
    return create(
        watchlistRequestProvider,
        metaDownloadRequestProvider,
        detailRequestProvider,
        borrowRequestProvider,
        downloadProgressRepositoryProvider,
        borrowedManagerProvider);
  }

  /**
   * Being static, this can build a view model from any set of providers without a factory
   * instance. The order of the arguments must match the WatchItemViewModel constructor.
   */
  public static WatchItemViewModel create(
      Provider<WatchItemController> watchlistRequestProvider,
      Provider<LibraryService> metaDownloadRequestProvider,
      Provider<DetailItemCall> detailRequestProvider,
      Provider<BorrowItemCall> borrowRequestProvider,
      Provider<DownloadManager> downloadProgressRepositoryProvider,
      Provider<BorrowedItemManager> borrowedManagerProvider) {
    return new WatchItemViewModel(
        watchlistRequestProvider.get(),
        metaDownloadRequestProvider.get(),
        detailRequestProvider.get(),
        borrowRequestProvider.get(),
        downloadProgressRepositoryProvider.get(),
        borrowedManagerProvider.get());
  }
}
