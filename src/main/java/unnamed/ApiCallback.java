/*
 * Defines the callback for an API request: start, success or failure with its HTTP status, and
 * errors that carry the call and throwable.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

public interface ApiCallback<T> {
    void onStart();
    void onSuccess(int httpStatus, T result);
    void onFailure(int httpStatus, ApiFailureMessage failureMessage);
    void onError(Call<?> apiCall, Throwable t);
}
