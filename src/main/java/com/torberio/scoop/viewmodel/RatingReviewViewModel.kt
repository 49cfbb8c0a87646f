/*
 * Loads rating reviews for one item URL in pages of 20 using coroutines. It publishes each page,
 * the five-to-one star counts, the total and the average, then refetches the report reasons.
 * currentPage and totalItem keep the paging state between calls. Every update uses postValue, so
 * it can be called off the main thread. reportReview combines the id set by setReportReviewId with
 * an index into the fetched reason list, and it does nothing until both are present.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.model.MetaReviews
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.Review
import com.torberio.scoop.model.ReviewReason
import com.torberio.scoop.model.request.ReportReviewParams
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.await

class RatingReviewViewModel(val apiService: ApiService) : BaseViewModel() {

    /**
     * Holds only the latest page. Each successful load replaces it rather than appending.
     */
    val listReviews = MutableLiveData<List<Review>>()
    val listRating = MutableLiveData<List<Int>>()
    val totalRating = MutableLiveData<Int>()
    val averageRating = MutableLiveData<Float>()
    val listReasonReportReview = MutableLiveData<List<ReviewReason>>()
    val errorMessageUserResource = MutableLiveData<Int>()

    private val reviewId = MutableLiveData<Long>()
    /**
     * currentPage is the 1-based page to request next. totalItem is the total from the last
     * successful response.
     */
    private var currentPage = 1
    private var totalItem = 0

    // region Reviews
    fun getRatingReviews(itemUrl: String, isRefresh: Boolean = false) = launch {
        // A refresh resets only the page. isCanLoad always allows page 1, so the old totalItem
        // cannot block it.
        if (isRefresh) {
            currentPage = 1
        }

        if (!isCanLoad()) return@launch

        isLoading.postValue(true)
        // For example, currentPage 3 gives offset 40, which requests items 40 to 59.
        val offset = (currentPage - 1) * 20
        val apiCall = apiService.getRatingReviews(itemUrl, offset, 20)

        when (val response = apiCall.await()) {
            is ApiResult.Success -> {
                // The page advances only on success, so a failed page is requested again on the
                // next call.
                currentPage += 1
                totalItem = response.data.metadata.total
                isLoading.postValue(false)
                listReviews.postValue(response.data.data.toList())
                addRatingData(response.data.metadata)
                // The reasons are fetched again after every successful page.
                fetchReviewReasons()
            }
            is ApiResult.Error -> {
                setOnError(response)
            }
            is ApiResult.Failure -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }
    // endregion

    // region Fetch Reason
    fun fetchReviewReasons() = launch {
        isLoading.postValue(true)
        val apiCall = apiService.getReportReasons()
        when (val response = apiCall.await()) {
            is ApiResult.Success -> {
                isLoading.postValue(false)
                listReasonReportReview.postValue(response.data)
            }
            is ApiResult.Error -> {
                setOnError(response)
            }
            is ApiResult.Failure -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }
    // endregion

    // region Report Review
    fun reportReview(position: Int) = launch {
        // Returns silently if no review id has been set or the reasons have not loaded yet.
        val reviewId = this@RatingReviewViewModel.reviewId.value ?: return@launch
        val listReason = listReasonReportReview.value ?: return@launch

        isLoading.postValue(true)
        // position must be a valid index into the reason list currently published.
        val param = ReportReviewParams(listReason[position].value)
        val apiCall = apiService.reportReview(reviewId, param)
        when (val response = apiCall.await()) {
            is ApiResult.Success -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.RESPONSE_SUCCESS)
            }
            is ApiResult.Error -> {
                isLoading.postValue(false)
                // 400 gives RESPONSE_FAILURE and 409 gives the conflict message resource. Every
                // other error code goes to setOnError.
                when (response.response.code()) {
                    400 -> requestState.postValue(RequestState.RESPONSE_FAILURE)
                    409 -> errorMessageUserResource.postValue(R.string.eperpus_report_review_conflict_message)
                    else -> setOnError(response)
                }
            }
            is ApiResult.Failure -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }
    // endregion

    // region Private Function
    private fun addRatingData(metaReviews: MetaReviews) {
        // The order runs five down to one, so index 0 is the five-star count and index 4 the
        // one-star count.
        val listValue = mutableListOf<Int>()
        listValue.add(metaReviews.five)
        listValue.add(metaReviews.four)
        listValue.add(metaReviews.three)
        listValue.add(metaReviews.two)
        listValue.add(metaReviews.one)
        listRating.postValue(listValue)
        totalRating.postValue(metaReviews.total)
        averageRating.postValue(metaReviews.average)
    }

    /**
     * For example, with totalItem 45, currentPage 3 gives 40 < 45 and the page loads. currentPage
     * 4 gives 60, which is not below 45, so loading stops.
     */
    private fun isCanLoad(): Boolean =
        currentPage == 1 || (currentPage -1) * 20  < totalItem

    fun setReportReviewId(id: Long) {
        reviewId.postValue(id)
    }


    // endregion
}
