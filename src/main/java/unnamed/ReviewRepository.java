/*
 * Sends a delete request for a given href through ApiService and turns the Retrofit result into
 * one of three callback calls. A 2xx response calls onSuccess. Any other response calls onError
 * with the status code and the parsed error body. A request that fails without a response calls
 * onException. The class is its own Retrofit callback, so results come back to onResponse and
 * onFailure here. The callback field is read only when a result arrives, so one set at any time
 * before then receives it, and a null callback drops the result.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Removes an item from the current user's watch list by deleting the href stored on the item's
 * watchlist, and reports to an optional callback. Each request overwrites pendingCall.
 */
public final class ReviewRepository extends BaseApiCall implements retrofit2.Callback<EmptyContentSuccessResponse> {
    private final ApiService apiService;
    /**
     * Holds only the newest request: a second removeFromWatchlist before the first finishes leaves
     * the first running, and cancelRequest then reaches only the second.
     */
    private Call<EmptyContentSuccessResponse> pendingCall;
    private ReviewRepository.Callback callback;

    public ReviewRepository(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void setCallback(ReviewRepository.Callback callback) {
        this.callback = callback;
    }

    public final void removeFromWatchlist(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        this.pendingCall = this.apiService.deleteEntity(href);
        Call call = this.pendingCall;
        if (call != null) {
            // enqueue returns at once; the outcome arrives later in onResponse or onFailure on
            // this same object.
            call.enqueue((retrofit2.Callback) this);
        }

    }

    public final void cancelRequest() {
        Call call = this.pendingCall;
        if (call != null) {
            call.cancel();
        }

    }

    @Override
    public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A cancelled call reports nothing.
            if (!call.isCanceled()) {
                String errResponseString;
                // Read once into a local so the whole branch reports to one callback even if
                // setCallback runs meanwhile.
                ReviewRepository.Callback removeCallback = this.callback;
                if (response.isSuccessful()) {
                    if (removeCallback != null) {
                        removeCallback.onSuccess();
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is parsed as an empty string.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    if (removeCallback != null) {
                        // code() is the HTTP status, such as 404, passed along with the result of
                        // parseErrorMessage, which this class inherits from BaseApiCall.
                        removeCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Called when no HTTP response arrived, such as on a network error; every such failure is
     * passed to onException unchanged.
     */
    @Override
    public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        ReviewRepository.Callback removeCallback = this.callback;
        if (removeCallback != null) {
            removeCallback.onException(t);
        }

    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * exception leaves without being declared; the return type lets callers write throw so the
     * compiler sees the method end there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, ApiFailureMessage failureMessage);

        void onException(Throwable throwable);
    }
}
