/*
 * Exposes UserStore.getInstance() as a stateless zero-argument Kotlin function. invoke() forwards
 * to createTokenManager(), so every call returns what that shared accessor returns, and the single
 * INSTANCE can serve all callers.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UserStore;

/**
 * Stateless factory for CategoryViewModel's lazy session manager delegate.
 */
final class CategoryTokenManagerProvider extends Lambda implements Function0 {
  public static final CategoryTokenManagerProvider INSTANCE = new CategoryTokenManagerProvider();

  CategoryTokenManagerProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return createTokenManager();
  }

  public final UserStore createTokenManager() {
    // Result is cached by the delegate after first use.
    return UserStore.getInstance();
  }
}
