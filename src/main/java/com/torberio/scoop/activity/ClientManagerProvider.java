/*
 * Singleton Kotlin function object whose invoke returns ClientManager.getInstance(). BaseActivity
 * passes INSTANCE to lazy, so each activity fetches the manager once, on first use.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ClientManager;

final class ClientManagerProvider extends Lambda implements Function0 {
    
    public static final ClientManagerProvider INSTANCE = new ClientManagerProvider();
    
    @Override
    public Object invoke() {
        return createClientManager();
    }
    
    public final ClientManager createClientManager() {
        return ClientManager.getInstance();
    }
    
    ClientManagerProvider() {
        super(0);
    }
}
