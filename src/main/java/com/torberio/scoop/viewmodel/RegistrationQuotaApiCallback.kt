/*
 * Maps the registration quota request's callbacks onto LoginViewModel's LiveData. It sets
 * isLoading on start and clears it for each outcome. registrationQuotaRequestState receives
 * FAILURE for transport errors and RESPONSE_SUCCESS for success. Error responses give
 * RESPONSE_FAILURE and also put the server message into errorMessageDialog.
 */
package com.torberio.scoop.viewmodel

import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import retrofit2.Call
import unnamed.ApiCallback

public class RegistrationQuotaApiCallback(private val viewModel: LoginViewModel) : ApiCallback<EmptyContentSuccessResponse> {
    override fun onStart() {
        viewModel.run {
            isLoading.value = true
        }
    }

    override fun onError(call: Call<*>, e: Throwable) {
        viewModel.run {
            isLoading.value = false
            registrationQuotaRequestState.value = RequestState.FAILURE
        }
    }

    override fun onFailure(code: Int, message: ApiFailureMessage?) {
        viewModel.run {
            isLoading.value = false
            registrationQuotaRequestState.value = RequestState.RESPONSE_FAILURE
            errorMessageDialog.value = message?.userMessage
        }
    }

    /**
     * The status code and body are ignored, so any success callback counts as RESPONSE_SUCCESS.
     */
    override fun onSuccess(code: Int, response: EmptyContentSuccessResponse) {
        viewModel.run {
            isLoading.value = false
            registrationQuotaRequestState.value = RequestState.RESPONSE_SUCCESS
        }
    }
}
