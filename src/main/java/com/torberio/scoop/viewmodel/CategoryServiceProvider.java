/*
 * Singleton Function0 whose invoke returns CatalogApi.getInstance() through
 * createSharedLibraryService, the same shape as the borrowed history provider.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.CatalogApi;

/**
 * Stateless factory for CategoryViewModel's lazy catalog service delegate.
 */
final class CategoryServiceProvider extends Lambda implements Function0 {
  public static final CategoryServiceProvider INSTANCE = new CategoryServiceProvider();

  CategoryServiceProvider() {
    // Arity 0, as Function0 requires.
    super(0);
  }

  @Override
  public Object invoke() {
    // The result comes back as Object because the erased invoke of Function0 returns Object.
    return createSharedLibraryService();
  }

  public final CatalogApi createSharedLibraryService() {
    // Called at most once per view model through the lazy delegate.
    return CatalogApi.getInstance();
  }
}
