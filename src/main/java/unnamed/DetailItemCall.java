package unnamed;

import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an item's detail from an href supplied by the server and reports the outcome to one
 * replaceable callback. fetchItemDetail enqueues the request with this object as the Retrofit
 * callback. onResponse splits any 2xx from errors, and onFailure forwards transport failures.
 * Unlike the other call classes, errors reach the callback only as the parsed user-facing message
 * string.
 */
final public class DetailItemCall extends BaseApiCall implements Callback<DetailItem> {
    private final ApiService apiService;
    private Call<DetailItem> pendingCall;
    private DetailItemCall.DetailItemCallback callback;

    public final void setCallback(DetailItemCall.DetailItemCallback callback) {
        this.callback = callback;
    }

    public final void fetchItemDetail(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        // The href is requested as the full URL through @Url, not under the base path.
        this.pendingCall = this.apiService.getItemDetail(href);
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
    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            if (!call.isCanceled()) {
                String errResponseString;
                // Any 2xx is accepted here, unlike the exact-200 check in BorrowedItemListCall.
                if (response.isSuccessful()) {
                    DetailItemCallback detailCallback = this.callback;
                    if (detailCallback != null) {
                        DetailItem item = (DetailItem) response.body();
                        if (item == null) {
                            // An empty body becomes a blank DetailItem, so onSuccess never sees
                            // null.
                            item = new DetailItem();
                        }

                        detailCallback.onSuccess(item);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    // Parsing runs even when no callback is set, and an empty or malformed body
                    // yields the network-error message.
                    ApiFailureMessage apiFailureMessage = this.parseErrorMessage(errResponseString);
                    DetailItemCallback detailCallback = this.callback;
                    if (detailCallback != null) {
                        int code = response.code();
                        String userMessage = apiFailureMessage.userMessage;
                        Intrinsics.checkExpressionValueIsNotNull(userMessage, "apiFailureMessage.userMessage");
                        // Only the status code and user message are passed on. The developer
                        // message from the parsed failure is dropped.
                        detailCallback.onError(code, userMessage);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<DetailItem> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        DetailItemCall.DetailItemCallback detailCallback = this.callback;
        if (detailCallback != null) {
            // Cancelled calls also arrive here, because Retrofit reports cancellation as a
            // failure.
            detailCallback.onException(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DetailItemCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public interface DetailItemCallback {
        void onError(int code, String userMessage);

        void onSuccess(DetailItem item);

        void onException(Throwable throwable);
    }
}
