/*
 * Sends two watchlist requests through an injected ApiService: loading the list and removing one
 * item. Each outcome goes to its own listener. Each call is kept in a field so the matching cancel
 * method can stop it. Each listener is read when the response arrives, so setting or clearing it
 * before then decides who hears the result. A success with no body still reaches the listener with
 * an empty object. An error status passes the error text through parseErrorMessage, and a
 * transport failure goes to onFailure.
 */
package unnamed;

import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is its own Callback for remove requests, so the onResponse and onFailure below serve
 * only removeItem.
 */
public final class WatchItemController extends BaseApiCall implements Callback<EmptyContentSuccessResponse> {

    private final ApiService apiService;

    /**
     * Holds the latest list call; a second fetchWatchItems replaces it, so cancelListCall reaches
     * only the newest one.
     */
    private Call<WatchItemList> listCall;
    private WatchItemListener listListener;
    private Call<EmptyContentSuccessResponse> removeCall;
    private EmptyContentListener removeListener;

    public WatchItemController(@NotNull ApiService apiService){
        this.apiService = apiService;
    }

    public final WatchItemListener getListListener() {
        return this.listListener;
    }

    public final void setListListener(@Nullable WatchItemListener listListener) {
        this.listListener = listListener;
    }

    public final void setRemoveListener(@Nullable EmptyContentListener removeListener) {
        this.removeListener = removeListener;
    }

    // region List request
    public final void fetchWatchItems() {
        this.listCall = apiService.watchItems(getApiBasePath());
        Call call= this.listCall;
        if (call != null) {
            call.enqueue(new Callback<WatchItemList>() {
                @Override
                public void onResponse(@NotNull Call<WatchItemList> call, @NotNull Response<WatchItemList> response) {
                    try {
                        // A response for a canceled call is dropped, and no listener method runs.
                        if (call.isCanceled()) {
                            return;
                        }

                        if (response.isSuccessful()) {
                            WatchItemController.WatchItemListener listener = WatchItemController.this.getListListener();
                            if (listener != null) {
                                WatchItemList list = response.body();
                                // A 2xx response with no body, e.g. 204, still reaches onSuccess
                                // with a new, empty list.
                                if (list == null) {
                                    list = new WatchItemList();
                                }

                                listener.onSuccess(list);
                            }
                        } else {
                            WatchItemController.WatchItemListener listener = WatchItemController.this.getListListener();
                            if (listener != null) {
                                int statusCode = response.code();
                                WatchItemController controller = WatchItemController.this;
                                ResponseBody errorBody = response.errorBody();
                                String errorJson;

                                // The error body is read once, into a string, and a missing body
                                // counts as empty text: e.g. a 404 with no body gives
                                // onApiError(404, parseErrorMessage("")).
                                if (errorBody != null) {
                                    String bodyString = errorBody.string();
                                    if (bodyString != null) {
                                        errorJson = bodyString;
                                        listener.onApiError(statusCode, controller.parseErrorMessage(errorJson));
                                        return;
                                    }
                                }

                                errorJson = "";
                                listener.onApiError(statusCode, controller.parseErrorMessage(errorJson));
                            }
                        }
                    } catch (Throwable thrown) {
                        // An IOException from reading the error body, or anything a listener
                        // throws, leaves this callback unwrapped through sneakyThrow.
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<WatchItemList> call, @NotNull Throwable t) {
                    // There is no isCanceled check here, so the failure of a canceled list call
                    // still reaches onFailure.
                    WatchItemController.WatchItemListener listener = WatchItemController.this.getListListener();
                    if (listener != null) {
                        listener.onFailure(t);
                    }

                }
            });
        }

    }

    /**
     * Each delivered list result calls one of these: a body on success, the status and parsed
     * error for a non-2xx status, or the throwable when the request failed.
     */
    public interface WatchItemListener {
        void onSuccess(@NotNull WatchItemList list);

        void onApiError(int statusCode, @NotNull ApiFailureMessage errorMessage);

        void onFailure(Throwable t);
    }
    //endregion

    //region Remove request
    public final void removeItem(int itemId) {
        // itemId is passed to removeFromWatchlist. Each call replaces removeCall, so
        // cancelRemoveCall only reaches the latest one.
        this.removeCall = apiService.removeFromWatchlist(getApiBasePath(), itemId);
        Call call= this.removeCall;
        if (call != null) {
            // Passes this controller as the callback, so the result comes back through the
            // onResponse and onFailure below.
            call.enqueue(this);
        }

    }

    @Override
    public void onResponse(@NotNull Call<EmptyContentSuccessResponse> call, @NotNull Response<EmptyContentSuccessResponse> response) {
        try {
            // A canceled remove response is dropped, and nothing reaches removeListener.
            if (call.isCanceled()) {
                return;
            }

            if (response.isSuccessful()) {
                WatchItemController.EmptyContentListener listener = this.removeListener;
                if (listener != null) {
                    EmptyContentSuccessResponse body = response.body();
                    // An empty 2xx body becomes a new EmptyContentSuccessResponse, so onSuccess
                    // always gets a non-null object.
                    if (body == null) {
                        body = new EmptyContentSuccessResponse();
                    }

                    listener.onSuccess(body);
                }
            } else {
                WatchItemController.EmptyContentListener listener = this.removeListener;
                if (listener != null) {
                    int statusCode = response.code();
                    ResponseBody errorBody = response.errorBody();
                    String errorJson;
                    // Same handling as the list request: the body is read once, and missing text
                    // becomes an empty string.
                    if (errorBody != null) {
                        errorJson = errorBody.string();
                        if (errorJson != null) {
                            listener.onApiError(statusCode, this.parseErrorMessage(errorJson));
                            return;
                        }
                    }

                    errorJson = "";
                    listener.onApiError(statusCode, this.parseErrorMessage(errorJson));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(@NotNull Call<EmptyContentSuccessResponse> call, @NotNull Throwable t) {
        // As with the list request, this runs for every failure, with no cancel check.
        WatchItemController.EmptyContentListener listener = this.removeListener;
        if (listener != null) {
            listener.onFailure(t);
        }

    }

    /**
     * Receives remove results, one method per delivered result, in the same shape as
     * WatchItemListener.
     */
    public interface EmptyContentListener {
        void onSuccess(@NotNull EmptyContentSuccessResponse response);

        void onApiError(int statusCode, @NotNull ApiFailureMessage errorMessage);

        void onFailure(Throwable t);
    }
    //endregion

    //region Cancel request
    public final void cancelListCall() {
        // Does nothing when no list request has been made yet.
        Call pendingCall = this.listCall;
        if (pendingCall != null) {
            pendingCall.cancel();
        }

    }

    public final void cancelRemoveCall() {
        Call pendingCall = this.removeCall;
        if (pendingCall != null) {
            pendingCall.cancel();
        }

    }
    //endregion

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is. Callers write
        // throw sneakyThrow(...) so the compiler sees the path end, though this method never
        // returns.
        throw (T) thrown;
    }
}
