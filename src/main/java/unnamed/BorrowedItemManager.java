/*
 * Maps each BorrowedItemSummary to a BorrowedItem holding its href and details href, and writes
 * these through CacheStore. fetchBorrowedItems wraps the caller's callback: onStart, onFailure and
 * onError pass straight through, while onSuccess first replaces the stored links.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Keeps the hrefs of the user's borrowed items in the store: a fetched list replaces them, a new
 * borrow adds one and a return removes one. A single instance is shared.
 */
public final class BorrowedItemManager {
    private static BorrowedItemManager instance;

    private BorrowedItemManager() {
    }

    public static synchronized BorrowedItemManager getInstance() {
        if (instance == null) {
            instance = new BorrowedItemManager();
        }
        return instance;
    }

    /**
     * Fetches the borrowed list and, on success, stores its hrefs before the callback sees it.
     */
    public void fetchBorrowedItems(final ApiCallback<BorrowedItemList> callback) {
        CatalogApi.getInstance().getBorrowedItems(new ApiCallback<BorrowedItemList>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(int httpStatus, BorrowedItemList result) {
                // A null body or a null object list leaves the stored links as they were, yet the
                // caller still gets onSuccess.
                if (result != null && result.objects != null) {
                    ArrayList<BorrowedItem> links = new ArrayList<>();
                    for (BorrowedItemSummary summary : result.objects) {
                        links.add(toLink(summary));
                    }
                    // Cleared before saving, so the store then matches this list exactly; an empty
                    // list removes every link.
                    CacheStore.getInstance().clearLinks();
                    CacheStore.getInstance().saveLinks(links);
                }
                callback.onSuccess(httpStatus, result);
            }

            @Override
            public void onFailure(int httpStatus, ApiFailureMessage failureMessage) {
                callback.onFailure(httpStatus, failureMessage);
            }

            @Override
            public void onError(Call<?> apiCall, Throwable t) {
                callback.onError(apiCall, t);
            }
        });
    }

    public void saveItem(BorrowedItemSummary item) {
        // Adds one link without clearing the rest, for a borrow made after the last fetch.
        CacheStore.getInstance().saveLink(toLink(item));
    }

    public void removeItem(String href) {
        // The link is found by its href, the same value toLink stores from summary.href.
        CacheStore.getInstance().deleteLink(href);
    }

    private static BorrowedItem toLink(BorrowedItemSummary summary) {
        BorrowedItem link = new BorrowedItem();
        link.setHref(summary.href);
        // A summary without details stores a null details href.
        link.setDetailsHref(summary.details == null ? null : summary.details.href);
        return link;
    }
}
