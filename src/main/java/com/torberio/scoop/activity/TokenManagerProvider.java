/*
 * Singleton Kotlin function object returning UserStore.getInstance(). BaseActivity resolves its
 * token manager through INSTANCE on the first getTokenManager call.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UserStore;

final class TokenManagerProvider extends Lambda implements Function0 {
    
    public static final TokenManagerProvider INSTANCE = new TokenManagerProvider();
    
    @Override
    public Object invoke() {
        return createTokenManager();
    }
    
    public final UserStore createTokenManager() {
        return UserStore.getInstance();
    }
    
    TokenManagerProvider() {
        super(0);
    }
}
