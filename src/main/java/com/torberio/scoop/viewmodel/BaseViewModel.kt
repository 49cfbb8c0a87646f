/*
 * Base class for view models that call the API. It is its own CoroutineScope on the main
 * dispatcher, so a launch in a subclass runs on the main thread and ends when job is cancelled.
 * Subclasses report progress through isLoading and requestState. They pass failed results to
 * setOnError, which turns them into a state or a message.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.util.ApiFailureMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.ApiResult
import kotlin.coroutines.CoroutineContext

/**
 * Shared state of the view models that call the API in coroutines: the loading flag, the request
 * state and the server's message for the user. Every coroutine runs on job, which is cancelled
 * when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope, LifecycleObserver {

    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val isLoading = MutableLiveData<Boolean>()
    val requestState = MutableLiveData<RequestState>()
    val userErrorMessage = MutableLiveData<String>()

    /**
     * A 401 answer sets UN_AUTHORIZED; any other error answer posts its user_message. No answer at
     * all sets FAILURE. postValue is used, so it may be called from any thread.
     */
    fun setOnError(result: ApiResult<*>) {
        isLoading.postValue(false)
        when (result) {
            is ApiResult.Error -> {
                if (result.failure.code == 401) {
                    requestState.postValue(RequestState.UN_AUTHORIZED)
                } else {
                    // Only this branch posts userErrorMessage, and it leaves requestState
                    // unchanged, so observers must watch both.
                    userErrorMessage.postValue(generateApiFailureMessage(result.response.errorBody()?.string()).userMessage)
                }
            }
            is ApiResult.Failure -> requestState.postValue(RequestState.FAILURE)
            else -> {
            }
        }
    }

    /**
     * Parses an error body; a missing or malformed body gives an empty message.
     */
    fun generateApiFailureMessage(body: String?): ApiFailureMessage {
        return try {
            // Gson returns null for a null or empty body, and the elvis operator turns that into a
            // default instance.
            Gson().fromJson(body, ApiFailureMessage::class.java) ?: ApiFailureMessage()
        } catch (e: JsonSyntaxException) {
            ApiFailureMessage()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
