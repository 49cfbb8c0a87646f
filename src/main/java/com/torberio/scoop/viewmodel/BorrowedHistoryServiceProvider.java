/*
 * Zero-argument Kotlin Function0 held as the single INSTANCE; each invoke forwards to
 * createSharedLibraryService, which returns CatalogApi.getInstance().
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.CatalogApi;

/**
 * Stateless factory that supplies the catalog service to BorrowedHistoryViewModel's lazy delegate.
 */
final class BorrowedHistoryServiceProvider extends Lambda implements Function0 {
  public static final BorrowedHistoryServiceProvider INSTANCE = new BorrowedHistoryServiceProvider();

  BorrowedHistoryServiceProvider() {
    // The 0 passed to Lambda is its arity, which matches Function0.
    super(0);
  }

  @Override
  public Object invoke() {
    return createSharedLibraryService();
  }

  public final CatalogApi createSharedLibraryService() {
    // Each invoke builds a new service; the delegate keeps the first one.
    return CatalogApi.getInstance();
  }
}
