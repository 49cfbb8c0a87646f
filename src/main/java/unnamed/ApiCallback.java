package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;

/**
 * onFailure receives a status and failure message; onError receives the call and throwable.
 */
public interface ApiCallback<T> {
    void onStart();
    void onSuccess(int httpStatus, T result);
    void onFailure(int httpStatus, ApiFailureMessage failureMessage);
    void onError(ApiCall<?> apiCall, Throwable t);
}
