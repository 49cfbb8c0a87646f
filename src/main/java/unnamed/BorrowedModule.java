/*
 * Provider methods for the borrowing feature. provideBorrowedManager returns the shared
 * BorrowedItemManager from getInstance, while the other three build a new call object around the
 * given ApiService on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorrowedModule {
    public final BorrowedItemManager provideBorrowedManager() {
        BorrowedItemManager manager = BorrowedItemManager.getInstance();
        // Kotlin's intrinsic throws at once if getInstance returned null, using the quoted text as
        // the message.
        Intrinsics.checkExpressionValueIsNotNull(manager, "BorrowedManager.getInstance()");
        return manager;
    }

    public final BorrowItemCall provideBorrowItemCall(ApiService apiService) {
        // Throws if apiService is null, before any object is built.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new BorrowItemCall(apiService);
    }

    public final BorrowedItemListCall provideBorrowedItemListCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new BorrowedItemListCall(apiService);
    }

    public final ReturnItemRequest provideReturnItemRequest(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new ReturnItemRequest(apiService);
    }
}
