// Stand-in for kotlin-coroutines-retrofit (ru.gildor.coroutines.retrofit: Call.await/awaitResult and
// its Result type), which the view models use under these names: suspend on a Retrofit Call and
// return what came back.
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume

sealed class ApiResult<out T> {

    /** A 2xx answer; [data] is its body. */
    class Success<T>(val data: T, val response: Response<T>) : ApiResult<T>()

    /** An answer with an error status; [call] carries it as an HttpException. */
    class Error(val call: HttpException) : ApiResult<Nothing>() {
        val response: Response<*> get() = call.response()
        val failure = HttpFailure(call.code(), call.message())
    }

    /** No answer: the request could not be made or read. */
    class Failure(val exception: Throwable) : ApiResult<Nothing>()

    class HttpFailure(val code: Int, val message: String?)
}

suspend fun <T> Call<T>.awaitResult(): ApiResult<T> = suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            @Suppress("UNCHECKED_CAST")
            continuation.resume(
                if (response.isSuccessful) ApiResult.Success(response.body() as T, response)
                else ApiResult.Error(HttpException(response))
            )
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resume(ApiResult.Failure(t))
        }
    })
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (ignored: Throwable) {
        }
    }
}

/**
 * Unlike the library's await(), which returns the body and throws HttpException on an error
 * status, this returns the same ApiResult as awaitResult().
 */
suspend fun <T> Call<T>.await(): ApiResult<T> = awaitResult()
