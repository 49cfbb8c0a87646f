package unnamed;

import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the detail of one borrowed item from its href and reports to an optional callback. Each
 * request overwrites pendingCall.
 */
public final class LibraryRepository extends BaseApiCall implements Callback<BorrowedItemExtended> {
    private final ApiService apiService;
    private Call<BorrowedItemExtended> pendingCall;
    private LibraryRepository.UserItemDetailCallback callback;

    public LibraryRepository(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void setCallback(LibraryRepository.UserItemDetailCallback callback) {
        this.callback = callback;
    }

    public final void fetchUserItemDetail(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        this.pendingCall = this.apiService.getBorrowedItemDetail(href);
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
    public void onResponse(Call<BorrowedItemExtended> call, Response<BorrowedItemExtended> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A cancelled call reports nothing.
            if (!call.isCanceled()) {
                String errResponseString;
                if (response.isSuccessful()) {
                    UserItemDetailCallback detailCallback = this.callback;
                    if (detailCallback != null) {
                        BorrowedItemExtended item = (BorrowedItemExtended) response.body();
                        // An empty success body is passed on as a blank item, never as null.
                        if (item == null) {
                            item = new BorrowedItemExtended();
                        }

                        detailCallback.onSuccess(item);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is parsed as an empty string.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    UserItemDetailCallback detailCallback = this.callback;
                    if (detailCallback != null) {
                        detailCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<BorrowedItemExtended> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        LibraryRepository.UserItemDetailCallback detailCallback = this.callback;
        if (detailCallback != null) {
            detailCallback.onException(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface UserItemDetailCallback {
        void onSuccess(BorrowedItemExtended borrowedItemExtended);

        void onError(int code, ApiFailureMessage failureMessage);

        void onException(Throwable throwable);
    }
}
