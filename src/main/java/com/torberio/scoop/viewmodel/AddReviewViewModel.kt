/*
 * Collects a rating and a review text from the UI through LiveData and checks them in
 * sendRatingReview. It then posts them in a coroutine launched on the base class's scope.
 * Validation results go out through errorReviewValue, and request progress goes through isLoading
 * and requestState. Other errors are handed to setOnError. setStateReview updates the stored
 * borrowed item on its own, apart from the network call.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.request.ReviewParams
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.CacheStore
import unnamed.await

/**
 * Rates and reviews a borrowed item. A rating is required; a short review is sent only after the
 * user confirms it.
 */
class AddReviewViewModel(
    private val realmManager: CacheStore,
    private val apiService: ApiService
) : BaseViewModel() {

    companion object {
        /**
         * A trimmed review shorter than this asks for confirmation before it is sent.
         */
        private const val MIN_REVIEW_LENGTH = 10
    }

    val reviewField = MutableLiveData<String>()
    val ratingField = MutableLiveData<Float>()

    // true asks the user to confirm a short review, false asks for a rating first
    val errorReviewValue = MutableLiveData<Boolean>()

    // a string resource id shown to the user
    val errorMessageUser = MutableLiveData<Int>()

    fun setRatingBar(rating: Float) {
        ratingField.value = rating
    }

    fun sendRatingReview(borrowingId: Long, confirmed: Boolean) {
        // A missing rating counts as 0 and fails the first check; a missing review counts as
        // empty.
        val rating = ratingField.value ?: 0f
        val review = reviewField.value?.trim() ?: ""
        if (rating == 0f) {
            errorReviewValue.value = false
            return
        }
        // Example: the review "  good  " trims to 4 characters, so without confirmation
        // errorReviewValue becomes true and nothing is sent. The same call with confirmed true
        // posts it.
        if (!confirmed && review.length < MIN_REVIEW_LENGTH) {
            errorReviewValue.value = true
            return
        }
        postReview(ReviewParams(borrowingId, rating, review))
    }

    private fun postReview(params: ReviewParams) = launch {
        isLoading.postValue(true)
        when (val response = apiService.postReview(params).await()) {
            is ApiResult.Success -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.RESPONSE_SUCCESS)
            }
            is ApiResult.Error -> {
                // A 400 answer ends as RESPONSE_FAILURE without a server message; every other
                // error goes through setOnError.
                if (response.failure.code == 400) {
                    isLoading.postValue(false)
                    requestState.postValue(RequestState.RESPONSE_FAILURE)
                } else {
                    setOnError(response)
                }
            }
            is ApiResult.Failure -> setOnError(response)
        }
    }

    /**
     * Marks the stored copy of the item as reviewed, so the reader does not offer a review again.
     */
    fun setStateReview(itemId: Long) {
        // Nothing happens when no stored copy has this id.
        realmManager.findBorrowed(itemId)?.let {
            it.reviewStatus = true
            realmManager.saveBorrowedItem(it)
        }
    }
}
