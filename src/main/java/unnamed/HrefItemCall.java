/*
 * Shared Retrofit plumbing for clients that fetch one object by href. A subclass builds the Call
 * from apiService and hands it to fetch, which enqueues this object. Retrofit then calls
 * onResponse or onFailure, which send a success, an HTTP error (code plus parsed error body) or a
 * transport error to the matching ItemCallback method.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one object from an href and reports to an optional callback: the shared part of
 * LibraryRepository and LibraryService. Each request overwrites pendingCall.
 */
public abstract class HrefItemCall<T> extends BaseApiCall implements Callback<T> {
    protected final ApiService apiService;
    /**
     * Holds only the latest call; an earlier one still in flight is not cancelled and still
     * reports to the callback.
     */
    private Call<T> pendingCall;
    private HrefItemCall.ItemCallback<T> callback;

    protected HrefItemCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    protected final void setItemCallback(HrefItemCall.ItemCallback<T> callback) {
        this.callback = callback;
    }

    protected final void fetch(Call<T> call) {
        // Stored even when null, so after fetch(null) cancelRequest has nothing to cancel.
        this.pendingCall = call;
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

    /** What an empty success body is passed on as, never null. */
    protected abstract T blankItem();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A cancelled call reports nothing.
            if (!call.isCanceled()) {
                String errResponseString;
                ItemCallback<T> itemCallback = this.callback;
                if (response.isSuccessful()) {
                    if (itemCallback != null) {
                        T item = response.body();
                        // blankItem() covers a success with no body, such as a 204, so onSuccess
                        // never receives null.
                        itemCallback.onSuccess(item == null ? blankItem() : item);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is parsed as an empty string.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    if (itemCallback != null) {
                        itemCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Also rethrows, unwrapped, anything the callback methods themselves throw.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // There is no isCanceled check here, so a cancelled call that fails still reaches
        // onException.
        Intrinsics.checkParameterIsNotNull(t, "t");
        ItemCallback<T> itemCallback = this.callback;
        if (itemCallback != null) {
            itemCallback.onException(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public interface ItemCallback<T> {
        void onSuccess(T item);

        void onError(int code, ApiFailureMessage failureMessage);

        void onException(Throwable throwable);
    }
}
