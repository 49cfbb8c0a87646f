/*
 * Sends analytics data as a raw JSON POST to api/analytics and reports the outcome through an
 * ApiCallback. One lazily created instance is shared. Building it runs the base constructor, which
 * builds Retrofit from getBaseUrl before this constructor creates endpoint from it. A response
 * goes to onSuccess, or to onFailure with a parsed error, or to onError, and a canceled call
 * reports nothing.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class AnalyticsService extends BaseApiClient {

    private static AnalyticsService instance;
    private AnalyticsEndpoint endpoint;

    private AnalyticsService() {
        endpoint = retrofit.create(AnalyticsEndpoint.class);
    }

    /**
     * Synchronized so that two threads calling at once can't each build an instance.
     */
    public synchronized static AnalyticsService getInstance() {
        if (instance == null) {
            instance = new AnalyticsService();
        }
        return instance;
    }

    // endpoint section

    @Override
    public String getBaseUrl() {
        // Runs from the base constructor, before this class's constructor body, so it must not
        // depend on instance fields.
        getServerFilter();
        return getServerUrl("https://ebooks.store.example/");
    }

    /**
     * onStart runs synchronously before the request is queued, and data is sent exactly as given,
     * without parsing or checking.
     */
    public void postAnalytics(String data, ApiCallback<EmptyContentSuccessResponse> callback) {
        callback.onStart();

        MediaType mediaType = MediaType.parse(jsonContentType);

        RequestBody requestBody = RequestBody.create(mediaType, data);

        endpoint.postEvent(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                int statusCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // Only 200, 201 and 204 reach onSuccess, always with a null body. Any other
                        // 2xx code reaches neither onSuccess nor onFailure.
                        if (statusCode == HttpStatus.OK.getCode() || statusCode == HttpStatus.Created.getCode()
                                || statusCode == HttpStatus.NoContent.getCode()) {
                            callback.onSuccess(statusCode, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx responses carry the server's error body, turned into a message by
                    // parseError.
                    callback.onFailure(statusCode, parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, t);
            }
        });
    }

    interface AnalyticsEndpoint {

        @POST("api/analytics")
        Call<ResponseBody> postEvent(@Body RequestBody requestBody);

    }

    /**
     * Starts from a message built from the response, so a failed read or parse still returns
     * something. A body that Gson maps to null, such as an empty string, falls back to the same
     * default.
     */
    private ApiFailureMessage parseError(Response<ResponseBody> response) {
        ApiFailureMessage error = new ApiFailureMessage(response);
        try {
            Gson gson = new Gson();
            String errorMessage = response.errorBody().string();
            error = gson.fromJson(errorMessage, ApiFailureMessage.class);
            if (error == null) {
                error = new ApiFailureMessage(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }
}
