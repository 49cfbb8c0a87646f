/*
 * A Function0 with no fields whose invoke() delegates to createTokenManager() and so to
 * UserStore.getInstance(); callers use INSTANCE rather than new objects.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UserStore;

/**
 * Stateless factory for ChangePasswordViewModel's lazy session manager delegate.
 */
final class ChangePasswordTokenManagerProvider extends Lambda implements Function0 {
  public static final ChangePasswordTokenManagerProvider INSTANCE = new ChangePasswordTokenManagerProvider();

  ChangePasswordTokenManagerProvider() {
    // Passing 0 sets the arity the Kotlin Lambda base reports, which matches the no-argument
    // invoke().
    super(0);
  }

  @Override
  public Object invoke() {
    return createTokenManager();
  }

  public final UserStore createTokenManager() {
    // Invoked once per view model; the delegate reuses the result.
    return UserStore.getInstance();
  }
}
