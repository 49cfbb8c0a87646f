/*
 * Borrows one item for the current user and reports progress through a single replaceable
 * callback. borrowItem signals onStart, builds the call under the base path and enqueues it with
 * this object as the Retrofit callback. The response is then routed to onSuccess, onError or
 * onException. pendingCall holds only the latest call, so cancelRequest stops only the most recent
 * borrow.
 */
package unnamed;

import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final public class BorrowItemCall extends BaseApiCall implements Callback<BorrowedItemExtended> {
    private final ApiService apiService;
    /**
     * Overwritten on each borrowItem. Earlier calls remain in flight but can no longer be
     * cancelled through this object.
     */
    private Call<BorrowedItemExtended> pendingCall;
    private BorrowItemCall.BorrowItemCallback callback;

    public final void setCallback(BorrowItemCall.BorrowItemCallback callback) {
        this.callback = callback;
    }

    public final void borrowItem(DetailItem detailItem) {
        Intrinsics.checkParameterIsNotNull(detailItem, "detailItem");
        // onStart fires before the call is created, so the UI can show progress even before the
        // request is queued.
        BorrowItemCall.BorrowItemCallback borrowItemCallback = this.callback;
        if (borrowItemCallback != null) {
            borrowItemCallback.onStart();
        }

        this.pendingCall = this.apiService.borrowItem(this.getApiBasePath(), detailItem);
        Call corCall = this.pendingCall;
        if (corCall != null) {
            // Retrofit delivers the result to onResponse or onFailure below on its callback
            // executor.
            corCall.enqueue((Callback) this);
        }

    }

    public final void cancelRequest() {
        Call corCall = this.pendingCall;
        if (corCall != null) {
            corCall.cancel();
        }

    }

    @Override
    public void onResponse(Call<BorrowedItemExtended> call, Response<BorrowedItemExtended> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Responses to cancelled calls are dropped, so no callback fires after cancelRequest.
        if (!call.isCanceled()) {
            if (response.isSuccessful()) {
                BorrowedItemExtended borrowed = (BorrowedItemExtended) response.body();
                // A success with no body still yields a non-null object, but its id is then the
                // default value.
                if (borrowed == null) {
                    borrowed = new BorrowedItemExtended();
                }

                Intrinsics.checkExpressionValueIsNotNull(borrowed, "response.body() ?: BorrowedItemExtended()");
                // The response carries no href, so one is built from the POST URL. A request to
                // .../users/current-user/borrowed-items with id 42 gives
                // .../users/current-user/borrowed-items/42.
                borrowed.href = response.raw().request().url().toString() + "/" + borrowed.id;
                BorrowItemCall.BorrowItemCallback borrowItemCallback = this.callback;
                if (borrowItemCallback != null) {
                    borrowItemCallback.onSuccess(borrowed);
                }
            } else {
                try {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody == null) {
                        Intrinsics.throwNpe();
                    }
                    String errorString = errorBody.string();
                    Intrinsics.checkExpressionValueIsNotNull(errorString, "response.errorBody()!!.string()");
                    // parseErrorMessage never throws on bad JSON, so a garbled body still reaches
                    // onError with the network-error message.
                    ApiFailureMessage apiFailureMessage = this.parseErrorMessage(errorString);
                    BorrowItemCall.BorrowItemCallback borrowItemCallback = this.callback;
                    if (borrowItemCallback != null) {
                        borrowItemCallback.onError(response.code(), apiFailureMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    BorrowItemCall.BorrowItemCallback borrowItemCallback = this.callback;
                    if (borrowItemCallback != null) {
                        borrowItemCallback.onException(e);
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Call<BorrowedItemExtended> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // There is no isCanceled check here. Retrofit reports a cancelled call through onFailure,
        // so cancellation also reaches onException.
        BorrowItemCall.BorrowItemCallback borrowItemCallback = this.callback;
        if (borrowItemCallback != null) {
            borrowItemCallback.onException(t);
        }

    }

    public BorrowItemCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public interface BorrowItemCallback {
        void onStart();

        void onError(int code, ApiFailureMessage failureMessage);

        void onSuccess(BorrowedItemExtended borrowedItem);

        void onException(Throwable throwable);
    }
}
