/*
 * Fetches the current user's borrowed-item list under the base path and forwards the outcome to
 * one replaceable callback. fetchBorrowedItems goes through the defaults helper so the server gets
 * the default sort order. The request is enqueued with this object as the Retrofit callback.
 * Responses to cancelled calls are ignored, and cancelRequest affects only the latest call.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BorrowedItemListCall extends BaseApiCall implements Callback<BorrowedItemList> {
    private final ApiService apiService;
    private Call<BorrowedItemList> pendingCall;
    private BorrowedItemListCall.BorrowedItemListCallback callback;

    public final void setCallback(BorrowedItemListCall.BorrowedItemListCallback callback) {
        this.callback = callback;
    }

    public final void fetchBorrowedItems() {
        ApiService service = this.apiService;
        String basePath = this.getApiBasePath();
        // Mask 2 with a null order makes the helper substitute the default order. The marker must
        // be null, or the helper throws.
        this.pendingCall = ApiService.ApiServiceDefaults.borrowedItems$default(service, basePath, (String) null, 2, (Object) null);
        Call call = this.pendingCall;
        if (call != null) {
            call.enqueue((Callback) this);
        }

    }

    public final void cancelRequest() {
        Call call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }

    }

    @Override
    public void onResponse(Call<BorrowedItemList> call, Response<BorrowedItemList> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            if (!call.isCanceled()) {
                String errResponseString;
                // Only exactly 200 counts as success. A 204 or any other 2xx takes the error
                // branch and goes through parseErrorMessage.
                if (response.code() == 200) {
                    BorrowedItemListCallback listCallback = this.callback;
                    if (listCallback != null) {
                        BorrowedItemList list = (BorrowedItemList) response.body();
                        if (list == null) {
                            // A missing body becomes an empty list object, so onSuccess never
                            // receives null.
                            list = new BorrowedItemList();
                        }

                        listCallback.onSuccess(list);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // With no error body, an empty string is parsed, which yields the localized
                    // network-error message.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    BorrowedItemListCallback listCallback = this.callback;
                    if (listCallback != null) {
                        // The HTTP status code is passed along, so the caller can tell error kinds
                        // apart even when the parsed message is the generic fallback.
                        listCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<BorrowedItemList> call, Throwable t) {
        BorrowedItemListCall.BorrowedItemListCallback listCallback = this.callback;
        if (listCallback != null) {
            listCallback.onStart();
        }

    }

    /**
     * Because of erasure the cast to T is unchecked. With T inferred as RuntimeException, the
     * compiler accepts rethrowing a checked exception unchanged. The return type only lets callers
     * write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public BorrowedItemListCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public interface BorrowedItemListCallback {
        void onStart();

        void onError(int code, ApiFailureMessage failureMessage);

        void onSuccess(BorrowedItemList list);
    }
}
