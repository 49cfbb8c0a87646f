/*
 * A stateless zero-arity Kotlin function object whose invoke() returns the shared
 * BorrowedItemManager. INSTANCE can be passed wherever a Function0 is expected, such as a lazy
 * initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BorrowedItemManagerProvider extends Lambda implements Function0 {

    public static final BorrowedItemManagerProvider INSTANCE = new BorrowedItemManagerProvider();

    @Override
    public Object invoke() {
        return getBorrowedItemManager();
    }

    public final BorrowedItemManager getBorrowedItemManager() {
        return BorrowedItemManager.getInstance();
    }

    BorrowedItemManagerProvider() {
        super(0);
    }
}
