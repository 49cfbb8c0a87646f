/*
 * A no-argument function that returns CacheStore.getInstance(). Its single instance is given to
 * lazy, so the store is fetched only on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PageStoreProvider extends Lambda implements Function0 {

    public static final PageStoreProvider INSTANCE = new PageStoreProvider();

    @Override
    public Object invoke() {
        return getPageStore();
    }

    public final CacheStore getPageStore() {
        return CacheStore.getInstance();
    }

    PageStoreProvider() {
        super(0);
    }
}
