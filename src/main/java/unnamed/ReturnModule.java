/*
 * Provider methods that each build a new object around the given ApiService: a watch item
 * controller, a watchlist-add call and a review repository.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReturnModule {
    public final WatchItemController provideWatchItemController(ApiService apiService) {
        // A null apiService throws here, before the constructor runs.
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new WatchItemController(apiService);
    }

    public final WatchlistAddCall provideWatchlistAddCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new WatchlistAddCall(apiService);
    }

    public final ReviewRepository provideReviewRepository(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new ReviewRepository(apiService);
    }
}
