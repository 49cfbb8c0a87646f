package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Shared status handling for one request. A 200 body is parsed into responseType, a non-2xx code
 * goes to onFailure, a 200 body that cannot be read or parsed goes to onError, and a cancelled call
 * gets no callback.
 */
public class ResponseHandler {
    private ApiCallback callback;
    private Class responseType;

    public ResponseHandler(ApiCallback callback, Class responseType) {
        this.callback = callback;
        this.responseType = responseType;
    }

    public void handleResponse(Call<?> call, Response<ResponseBody> response) {
        if (call.isCanceled()) {
            return;
        }

        int statusCode = response.code();

        if (response.isSuccessful()) {
            try {
                // Other 2xx codes, 204 included, end without any callback.
                if (statusCode == HttpStatus.OK.getCode()) {
                    String responseStr = response.body().string();
                    Gson gson = new Gson();
                    Object result = gson.fromJson(responseStr, responseType);
                    callback.onSuccess(statusCode, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(call, e);
            }
        } else {
            try {
                String errorBody = response.errorBody().string();
                // An empty error body gives onFailure a null message without trying to parse it.
                if (errorBody == null || errorBody.isEmpty()) {
                    callback.onFailure(statusCode, null);
                } else {
                    ApiFailureMessage result = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                    callback.onFailure(statusCode, result);
                }
            } catch (Exception e) {
                //Failed to parse json error message.
                e.printStackTrace();
                // If reading or parsing fails, onFailure still receives a non-null message with
                // fixed text.
                ApiFailureMessage result = new ApiFailureMessage();
                result.userMessage = "Fail parse error message";
                callback.onFailure(statusCode, result);
            }
        }
    }

    public void handleFailure(Call<?> call, Throwable throwable) {
        if (call.isCanceled()) {
            return;
        }
        callback.onError(call, throwable);
    }
}
