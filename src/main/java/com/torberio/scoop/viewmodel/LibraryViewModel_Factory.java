/*
 * A Dagger factory that builds a LibraryViewModel from eight providers, one for each constructor
 * argument. get delegates to create, which forwards the stored providers to the static
 * newInstance. newInstance resolves each provider with get() and passes the results to the
 * constructor in declared order, so each call yields a new view model.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import unnamed.BorrowedItemListCall;
import unnamed.DownloadManager;
import unnamed.ReaderLauncher;
import unnamed.DetailItemCall;
import unnamed.LibraryService;
import unnamed.ReturnItemRequest;
import unnamed.LibraryRepository;
import unnamed.BorrowedItemManager;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Providers are held unresolved, and nothing is obtained from them until create or newInstance
   * runs.
   */
  private Provider<BorrowedItemListCall> borrowedItemsRequestProvider;
  private Provider<DownloadManager> downloadProgressRepositoryProvider;
  private Provider<LibraryRepository> userItemDetailRequestProvider;
  private Provider<LibraryService> metaDownloadRequestProvider;
  private Provider<ReturnItemRequest> returnItemRequestProvider;
  private Provider<BorrowedItemManager> borrowedManagerProvider;
  private Provider<DetailItemCall> detailRequestProvider;
  private Provider<ReaderLauncher> readerManagerProvider;

  /**
   * Stores each provider under the field of the same name without checking it, so a null provider
   * fails only when its get() is called while building a view model.
   */
  public LibraryViewModel_Factory(Provider<BorrowedItemListCall> borrowedItemsRequestProvider, Provider<DownloadManager> downloadProgressRepositoryProvider, Provider<LibraryRepository> userItemDetailRequestProvider, Provider<LibraryService> metaDownloadRequestProvider, Provider<ReturnItemRequest> returnItemRequestProvider, Provider<BorrowedItemManager> borrowedManagerProvider, Provider<DetailItemCall> detailRequestProvider, Provider<ReaderLauncher> readerManagerProvider) {
    this.borrowedItemsRequestProvider = borrowedItemsRequestProvider;
    this.downloadProgressRepositoryProvider = downloadProgressRepositoryProvider;
    this.userItemDetailRequestProvider = userItemDetailRequestProvider;
    this.metaDownloadRequestProvider = metaDownloadRequestProvider;
    this.returnItemRequestProvider = returnItemRequestProvider;
    this.borrowedManagerProvider = borrowedManagerProvider;
    this.detailRequestProvider = detailRequestProvider;
    this.readerManagerProvider = readerManagerProvider;
  }

  /**
   * The Factory's get, identical to create.
   */
  @Override
  public LibraryViewModel get() {
    return create();
  }

  /**
   * Passes the providers themselves, not their values, so resolution happens inside newInstance.
   */
  public LibraryViewModel create() {
    return newInstance(borrowedItemsRequestProvider, downloadProgressRepositoryProvider, userItemDetailRequestProvider, metaDownloadRequestProvider, returnItemRequestProvider, borrowedManagerProvider, detailRequestProvider, readerManagerProvider);
  }

  /**
   * Static, so a view model can be built from providers without a factory instance. Each
   * provider's get() runs once per call, in argument order.
   */
  public static LibraryViewModel newInstance(Provider<BorrowedItemListCall> borrowedItemsRequestProvider, Provider<DownloadManager> downloadProgressRepositoryProvider, Provider<LibraryRepository> userItemDetailRequestProvider, Provider<LibraryService> metaDownloadRequestProvider, Provider<ReturnItemRequest> returnItemRequestProvider, Provider<BorrowedItemManager> borrowedManagerProvider, Provider<DetailItemCall> detailRequestProvider, Provider<ReaderLauncher> readerManagerProvider) {
    return new LibraryViewModel(borrowedItemsRequestProvider.get(), downloadProgressRepositoryProvider.get(), userItemDetailRequestProvider.get(), metaDownloadRequestProvider.get(), returnItemRequestProvider.get(), borrowedManagerProvider.get(), detailRequestProvider.get(), readerManagerProvider.get());
  }
}
