/*
 * Adds an item to the current user's watch list and reports the outcome to one replaceable
 * callback. addToWatchlist wraps the href in an ImplicitHref body, posts it under the base path
 * and enqueues the call with this object as the Retrofit callback. onResponse separates 201, other
 * 2xx and error codes, and onFailure forwards transport failures and cancellations. Only the
 * latest call is kept for cancelRequest.
 */
package unnamed;

import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.ImplicitHref;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchlistAddCall extends BaseApiCall implements Callback<WatchlistItemSummary> {
    private final ApiService apiService;
    private Call<WatchlistItemSummary> pendingCall;
    private WatchlistAddCall.WatchlistCallback callback;

    public final void setCallback(WatchlistAddCall.WatchlistCallback callback) {
        this.callback = callback;
    }

    public final void addToWatchlist(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        ImplicitHref implicitHref = new ImplicitHref();
        // The server identifies the item by its href, so the href string is the only field sent in
        // the body.
        implicitHref.href = href;
        this.pendingCall = this.apiService.addToWatchlist(this.getApiBasePath(), implicitHref);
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
    public void onResponse(Call<WatchlistItemSummary> call, Response<WatchlistItemSummary> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Responses to cancelled calls are dropped, so nothing fires after cancelRequest.
            if (!call.isCanceled()) {
                String errResponseString;
                if (response.isSuccessful()) {
                    // A 201 response gives a summary, or an empty one if the body is missing. A
                    // 200 or other 2xx calls onSuccess with null, so callbacks must accept a null
                    // summary.
                    if (response.code() == 201) {
                        WatchlistCallback watchlistCallback = this.callback;
                        if (watchlistCallback != null) {
                            WatchlistItemSummary summary = (WatchlistItemSummary) response.body();
                            if (summary == null) {
                                summary = new WatchlistItemSummary();
                            }

                            watchlistCallback.onSuccess(summary);
                        }
                    } else {
                        WatchlistCallback watchlistCallback = this.callback;
                        if (watchlistCallback != null) {
                            watchlistCallback.onSuccess((WatchlistItemSummary) null);
                        }
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is parsed as an empty string, which produces the
                    // localized network-error message.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    WatchlistCallback watchlistCallback = this.callback;
                    if (watchlistCallback != null) {
                        // The status code is forwarded with the parsed message, so the caller can
                        // react to specific codes.
                        watchlistCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<WatchlistItemSummary> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        WatchlistCallback watchlistCallback = this.callback;
        if (watchlistCallback != null) {
            // Retrofit also reports a cancelled call here, so a cancelRequest followed by this
            // callback still reaches onException.
            watchlistCallback.onException(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public WatchlistAddCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * Implementations receive null in onSuccess for non-201 success responses.
     */
    public interface WatchlistCallback {
        void onException(Throwable throwable);

        void onSuccess(WatchlistItemSummary summary);

        void onError(int code, ApiFailureMessage failureMessage);
    }
}
