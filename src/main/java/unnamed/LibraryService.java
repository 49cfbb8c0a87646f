package unnamed;

import com.torberio.scoop.model.MetaDownload;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the download meta (key and file type) of a borrowed item from its download href and
 * reports to an optional callback. Each request overwrites pendingCall.
 */
public final class LibraryService extends BaseApiCall implements Callback<MetaDownload> {
    private final ApiService apiService;
    private Call<MetaDownload> pendingCall;
    private LibraryService.MetaDownloadCallback callback;

    public LibraryService(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void setCallback(LibraryService.MetaDownloadCallback callback) {
        this.callback = callback;
    }

    public final void fetchMetaDownload(String href) {
        Intrinsics.checkParameterIsNotNull(href, "href");
        this.pendingCall = this.apiService.getMetaDownload(href);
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
    public void onResponse(Call<MetaDownload> call, Response<MetaDownload> response) {
        // Reading the error body may throw IOException; it is rethrown unchecked.
        try {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A cancelled call reports nothing.
            if (!call.isCanceled()) {
                String errResponseString;
                if (response.isSuccessful()) {
                    MetaDownloadCallback metaCallback = this.callback;
                    if (metaCallback != null) {
                        MetaDownload item = (MetaDownload) response.body();
                        // An empty success body is passed on as a blank item, never as null.
                        if (item == null) {
                            item = new MetaDownload();
                        }

                        metaCallback.onSuccess(item);
                    }
                } else {
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is parsed as an empty string.
                    if (errorBody == null || (errResponseString = errorBody.string()) == null) {
                        errResponseString = "";
                    }

                    MetaDownloadCallback metaCallback = this.callback;
                    if (metaCallback != null) {
                        metaCallback.onError(response.code(), parseErrorMessage(errResponseString));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onFailure(Call<MetaDownload> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        LibraryService.MetaDownloadCallback metaCallback = this.callback;
        if (metaCallback != null) {
            metaCallback.onException(t);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface MetaDownloadCallback {
        void onSuccess(MetaDownload metaDownload);

        void onError(int code, ApiFailureMessage failureMessage);

        void onException(Throwable throwable);
    }
}
