/*
 * Runs the login screen through LiveData. submitLogin validates the two input fields and logs in
 * through the injected UserStore. On success it checks that the user has at least one subscribed
 * catalog before reporting success. The login, reset, resend and quota callbacks set isLoading in
 * onStart and clear it when they finish. The one exception is the login onSuccess, which leaves
 * isLoading set until the catalog fetch ends. Failures go to separate observables: chosen status
 * codes to loginFailedState, server text to errorMessage or errorMessageDialog, and transport
 * errors to requestState or a string resource.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.model.LoginState
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserResponse
import com.torberio.scoop.model.user.SubscribedCatalogList
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import retrofit2.Call
import unnamed.ApiCallback
import unnamed.UserApi
import unnamed.UserStore

/**
 * tokenManager carries every request except the registration quota check, which goes through the
 * UserApi singleton.
 */
class LoginViewModel(val tokenManager: UserStore) : ViewModel() {

    /**
     * These fields are read only when a request is sent. The login trims userNameField, but
     * resendConfirmationEmail sends it as it is.
     */
    val userNameField = MutableLiveData<String>()
    val passwordField = MutableLiveData<String>()

    /**
     * Both flags are recomputed on each submitLogin, so a corrected field clears its flag on the
     * next attempt.
     */
    val emailError = MutableLiveData<Boolean>()
    val passwordError = MutableLiveData<Boolean>()

    /**
     * errorMessage holds server text and may be null when the failure carries no message.
     * errorMessageResourceId holds a string resource for transport errors.
     */
    val errorMessage = MutableLiveData<String>()
    val errorMessageResourceId = MutableLiveData<Int>()

    /**
     * These are the dialog variants, written by password reset, resend confirmation and the quota
     * callback.
     */
    val errorMessageDialog = MutableLiveData<String>()
    val errorMessageDialogResourceId = MutableLiveData<Int>()

    val successConfirmationEmail = MutableLiveData<String>()

    /**
     * Set only for status 403, 500/502 and 420. Any other failure code goes to errorMessage
     * instead.
     */
    val loginFailedState = MutableLiveData<LoginState>()

    val isLoading = MutableLiveData<Boolean>()
    val requestState = MutableLiveData<RequestState>()
    /**
     * Written only by RegistrationQuotaApiCallback.
     */
    val registrationQuotaRequestState = MutableLiveData<RequestState>()

    /**
     * verify chooses deauthorizeAndLogin over login. Both use the same validation and callback.
     */
    fun submitLogin(verify: Boolean = false) {
        val userName = userNameField.value?.trim()
        val password = passwordField.value

        // Both flags are set before the early return, so every empty field is marked at once. For
        // example, a blank user name with a password gives emailError true, passwordError false,
        // and no request is sent.
        emailError.value = userName.isNullOrBlank()
        passwordError.value = password.isNullOrBlank()
        if (userName.isNullOrBlank()|| password.isNullOrBlank()) return

        val loginCallback = object : ApiCallback<UserResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            // The response body is not used, and isLoading stays true here. loadSubscribedCatalogs
            // clears it and decides the final outcome.
            override fun onSuccess(code: Int, response: UserResponse) {
                loadSubscribedCatalogs()
            }

            override fun onFailure(code: Int, message: ApiFailureMessage?) {
                isLoading.value = false
                // For example, 420 gives DEAUTHORIZED_COR and 502 gives BAD_GATEWAY_OR_ERROR,
                // while 401 falls through to the server's user message.
                when (code) {
                    403 -> { loginFailedState.value = LoginState.FORBIDDEN }
                    500, 502 -> {
                        loginFailedState.value = LoginState.BAD_GATEWAY_OR_ERROR
                    }
                    420 -> { loginFailedState.value = LoginState.DEAUTHORIZED_COR }
                    else -> {
                        errorMessage.value = message?.userMessage
                    }
                }
            }

            override fun onError(call: Call<*>, e: Throwable) {
                isLoading.value = false
                // On a transport error the session is logged out before the generic login-failed
                // resource is shown.
                tokenManager.logout()
                errorMessageResourceId.value = R.string.eperpus_message_login_failed
            }
        }

        // Both paths share one callback, so deauthorizing and logging in ends in the same catalog
        // check as a normal login.
        when (verify) {
            true -> tokenManager.deauthorizeAndLogin(userName, password, loginCallback)
            else -> tokenManager.login(userName, password, loginCallback)
        }
    }

    /**
     * The email is passed as given, with no trimming or blank check.
     */
    fun requestPasswordReset(email: String) {
        tokenManager.requestPasswordReset(email, object : ApiCallback<EmptyContentSuccessResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccess(code: Int, response: EmptyContentSuccessResponse) {
                isLoading.value = false
                errorMessageDialogResourceId.value = R.string.eperpus_message_reset_password_success
            }

            override fun onFailure(code: Int, message: ApiFailureMessage?) {
                isLoading.value = false
                errorMessageDialog.value = message?.userMessage
            }

            override fun onError(call: Call<*>, e: Throwable) {
                isLoading.value = false
                // Transport errors set requestState, the same observable the login flow sets for
                // catalog transport errors.
                requestState.value = RequestState.FAILURE
            }
        })
    }

    fun resendConfirmationEmail() {
        // If no user name was ever set, this returns without a request. A blank but non-null value
        // is still sent.
        val userName = userNameField.value ?: return

        tokenManager.resendVerification(userName, object : ApiCallback<EmptyContentSuccessResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccess(code: Int, response: EmptyContentSuccessResponse) {
                isLoading.value = false
                // The user name that was sent is published as the success value.
                successConfirmationEmail.value = userName
            }

            override fun onFailure(code: Int, message: ApiFailureMessage?) {
                isLoading.value = false
                errorMessageDialog.value = message?.userMessage
            }

            override fun onError(call: Call<*>, e: Throwable) {
                isLoading.value = false
                requestState.value = RequestState.FAILURE
            }
        })
    }

    fun checkRegistrationQuota() {
        // The callback holds this view model and writes its LiveData directly.
        UserApi.getInstance().getRegistrationQuota(RegistrationQuotaApiCallback(this))
    }

    /**
     * Called only from a successful login. Its result decides whether the login counts.
     */
    private fun loadSubscribedCatalogs() {
        tokenManager.fetchSubscribedCatalogs(object : ApiCallback<SubscribedCatalogList> {
            // Nothing to do here, because the login's onStart already set isLoading.
            override fun onStart() {
                //no-op
            }

            override fun onSuccess(code: Int, list: SubscribedCatalogList?) {
                isLoading.value = false
                val listItem = list?.objects
                // Only code 200 with a non-null, non-empty objects list gives RESPONSE_SUCCESS. A
                // 200 with an empty or null list, or any other success code such as 204, gives
                // UN_AUTHORIZED.
                when(code) {
                    200 -> {
                        if (listItem != null && listItem.isNotEmpty()) {
                            requestState.value = RequestState.RESPONSE_SUCCESS
                        } else {
                            requestState.value = RequestState.UN_AUTHORIZED
                        }
                    }
                    else -> {
                        requestState.value = RequestState.UN_AUTHORIZED
                    }
                }
            }

            override fun onFailure(code: Int, message: ApiFailureMessage?) {
                isLoading.value = false
                // A failed catalog fetch logs out, ending the session that was just opened, and
                // then shows the server message.
                tokenManager.logout()
                errorMessage.value = message?.userMessage
            }

            override fun onError(call: Call<*>, e: Throwable) {
                isLoading.value = false
                requestState.value = RequestState.FAILURE
            }
        })
    }

}
