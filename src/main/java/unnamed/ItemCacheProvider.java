package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemCacheProvider extends Lambda implements Function0 {

    public static final ItemCacheProvider INSTANCE = new ItemCacheProvider();

    @Override
    public Object invoke() {
        return getCache();
    }

    public final BorrowedItemManager getCache() {
        return BorrowedItemManager.getInstance();
    }

    ItemCacheProvider() {
        super(0);
    }
}
