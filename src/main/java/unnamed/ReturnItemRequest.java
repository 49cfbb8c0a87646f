/*
 * Enqueues a delete through apiService.deleteResource with this object as the Retrofit callback,
 * then sorts the result. Any 2xx status goes to onSuccess, any other status to onFailure, and a
 * transport error to onException. The callback is read when the result arrives, so the one set at
 * that moment receives it.
 */
package unnamed;

import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Returns a borrowed item by deleting its href and reports to an optional callback. A failure
 * reports only the status code. Each request overwrites pendingCall.
 */
public final class ReturnItemRequest extends BaseApiCall implements Callback<EmptyContentSuccessResponse> {
    private final ApiService apiService;
    /**
     * Holds only the latest call; an earlier one still in flight is neither cancelled nor stopped
     * from reporting.
     */
    private Call<EmptyContentSuccessResponse> pendingCall;
    private ReturnItemRequest.ReturnItemCallback callback;

    public ReturnItemRequest(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void setCallback(ReturnItemRequest.ReturnItemCallback callback) {
        this.callback = callback;
    }

    public final void returnItem(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.pendingCall = this.apiService.deleteResource(url);
        // If deleteResource returns null, nothing is enqueued and no callback ever runs.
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
    public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // A cancelled call reports nothing.
        if (!call.isCanceled()) {
            ReturnItemRequest.ReturnItemCallback returnCallback = this.callback;
            if (returnCallback != null) {
                // isSuccessful means 200 to 299, so a 204 with no body counts as success; the body
                // is never read.
                if (response.isSuccessful()) {
                    returnCallback.onSuccess();
                } else {
                    // The error body is left unread; only the code, such as 404, is passed on.
                    returnCallback.onFailure(response.code());
                }
            }
        }

    }

    @Override
    public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // There is no isCanceled check here, so a cancelled call that fails still reaches
        // onException.
        Intrinsics.checkParameterIsNotNull(t, "t");
        ReturnItemRequest.ReturnItemCallback returnCallback = this.callback;
        if (returnCallback != null) {
            returnCallback.onException(t);
        }

    }

    public interface ReturnItemCallback {
        void onSuccess();

        void onFailure(int code);

        void onException(Throwable throwable);
    }
}
