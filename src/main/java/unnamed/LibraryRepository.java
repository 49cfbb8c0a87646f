/*
 * Binds HrefItemCall to BorrowedItemExtended: fetchUserItemDetail gets the Call from apiService
 * for the href and fetch enqueues it. Results go to the UserItemDetailCallback given to
 * setCallback.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemExtended;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches the detail of one borrowed item from its href and reports to an optional callback.
 */
public final class LibraryRepository extends HrefItemCall<BorrowedItemExtended> {

    public LibraryRepository(ApiService apiService) {
        super(apiService);
    }

    public final void setCallback(LibraryRepository.UserItemDetailCallback callback) {
        setItemCallback(callback);
    }

    public final void fetchUserItemDetail(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        fetch(this.apiService.getBorrowedItemDetail(href));
    }

    @Override
    protected BorrowedItemExtended blankItem() {
        // A fresh default object, so a success without a body still reaches onSuccess as a
        // non-null value.
        return new BorrowedItemExtended();
    }

    public interface UserItemDetailCallback extends HrefItemCall.ItemCallback<BorrowedItemExtended> {
    }
}
