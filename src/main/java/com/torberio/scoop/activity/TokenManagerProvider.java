package com.torberio.scoop.activity;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.TokenManager;

/**
 * Hands the TokenManager singleton to a lazy delegate the first time it is read.
 */
final class TokenManagerProvider extends Lambda implements Function0 {
    
    public static final TokenManagerProvider INSTANCE = new TokenManagerProvider();
    
    @Override
    public Object invoke() {
        return createTokenManager();
    }
    
    public final TokenManager createTokenManager() {
        return TokenManager.getInstance();
    }
    
    TokenManagerProvider() {
        super(0);
    }
}
