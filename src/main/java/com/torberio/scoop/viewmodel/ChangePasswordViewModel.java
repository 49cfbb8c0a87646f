/*
 * Validates an old and a new password held in LiveData fields and, if both pass, hands them to the
 * lazily resolved UserStore to change the password. changePassword clears both error flags, checks
 * the old password and then the new one, and stops at the first failure. Only after both checks
 * pass does it build a callback that reports loading and a RequestState.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.UserStore;

public final class ChangePasswordViewModel extends ViewModel {
    /**
     * Resolved on first getValue() and cached by the Lazy for later calls.
     */
    private final Lazy tokenManager = LazyKt.lazy(ChangePasswordTokenManagerProvider.INSTANCE);

    private final MutableLiveData<String> oldPassword = new MutableLiveData<>();

    private final MutableLiveData<String> newPassword = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final MutableLiveData<RequestState> requestState = new MutableLiveData<>();

    private final MutableLiveData<Boolean> oldPasswordError = new MutableLiveData<>();

    private final MutableLiveData<Boolean> newPasswordError = new MutableLiveData<>();

    public final MutableLiveData<String> getOldPassword() {
        return oldPassword;
    }

    public final MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public final MutableLiveData<Boolean> getOldPasswordError() {
        return oldPasswordError;
    }

    public final MutableLiveData<Boolean> getNewPasswordError() {
        return newPasswordError;
    }


    public final void changePassword() {
        // Both flags are reset first, so an error left from an earlier attempt clears once the
        // input is fixed.
        oldPasswordError.setValue(false);
        newPasswordError.setValue(false);
        String oldPasswordField = getOldPassword().getValue();
        String newPasswordField = getNewPassword().getValue();
        // The old password is checked before the new one, so when both are bad only
        // oldPasswordError is set.
        if (oldPasswordField == null || StringsKt.isBlank(oldPasswordField)) {
            oldPasswordError.setValue(true);
            return;
        }
        // the new password must be non-blank and at least 6 characters long
        if (newPasswordField == null ||
                StringsKt.isBlank(newPasswordField) ||
                newPasswordField.length() < 6
        ) {
            // Example: "abc12" (5 characters) sets this flag and "abc123" passes. Six spaces have
            // length 6 but are blank, so they still fail.
            newPasswordError.setValue(true);
            return;
        }
        final ApiCallback<UserResponse> callback = new ApiCallback<UserResponse>() {
            @Override
            public void onStart() {
                ChangePasswordViewModel.this.getIsLoading().postValue(true);
            }

            @Override
            public void onSuccess(int statusCode, UserResponse response) {
                getIsLoading().postValue(false);
                // A non-200 success status clears isLoading without posting any state.
                if (statusCode == 200) {
                    getRequestState().postValue(RequestState.RESPONSE_SUCCESS);
                }

            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage response) {
                getIsLoading().postValue(false);
                // A 401 maps to UN_AUTHORIZED and every other failure status to RESPONSE_FAILURE,
                // while transport errors in onError map to FAILURE.
                if (statusCode == 401) {
                    getRequestState().postValue(RequestState.UN_AUTHORIZED);
                } else {
                    getRequestState().postValue(RequestState.RESPONSE_FAILURE);
                }
            }

            @Override
            public void onError(Call<?> apiCall, Throwable t) {
                getIsLoading().postValue(false);
                getRequestState().postValue(RequestState.FAILURE);
            }
        };
        // Both values are non-null and non-blank at this point, and the UserStore receives them
        // together with the callback.
        getTokenManager().changePassword(oldPasswordField, newPasswordField, callback);
    }

    private UserStore getTokenManager() {
        return (UserStore) tokenManager.getValue();
    }
}
