/*
 * Runs paged catalog searches and keyword suggestions through CatalogApi, with callbacks writing
 * results and status into LiveData. Paging state in currentPage and totalItem decides through
 * isCanLoad whether searchData requests another page of 20. The catalog href comes from the
 * UserStore selection for the internal flag.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ViewModel
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.organization.CatalogItem
import com.torberio.scoop.model.organization.CatalogItemList
import com.torberio.scoop.model.organization.SuggestionItem
import com.torberio.scoop.model.util.ApiFailureMessage
import java.util.Locale
import unnamed.AnalyticsHelper
import retrofit2.Call
import unnamed.ApiCallback
import unnamed.CatalogApi
import unnamed.UserStore

class SearchResultViewModel(
  private val sharedLibraryService: CatalogApi,
  private val tokenManager: UserStore
) : ViewModel(), LifecycleObserver {

  /**
   * Next page to request, starting at 1; reset together with totalItem when resetPaging is true.
   */
  private var currentPage = 1
  /**
   * Result count from the last successful page's metadata, 0 until one arrives.
   */
  private var totalItem = 0

  val keyword = MutableLiveData<String>()
  val isLoading = MutableLiveData<Boolean>()
  val requestState = MutableLiveData<RequestState>()
  val listCatalogItem = MutableLiveData<List<CatalogItem>>()
  val listSuggestionKeyword = MutableLiveData<List<String>>()

  fun searchData(
    keyword: String,
    internal: Boolean,
    resetPaging: Boolean = false
  ) {
    // A new keyword needs resetPaging true; otherwise paging continues from the previous search
    // and may load nothing.
    if (resetPaging) {
      currentPage = 1
      totalItem = 0
    }

    if (isCanLoad()) {
      val callback = object : ApiCallback<CatalogItemList> {
        override fun onSuccess(
          code: Int,
          item: CatalogItemList?
        ) {
          isLoading.value = false
          if (code == 200 && item != null) {
            // currentPage advances only on a 200 with a body, so a failure leaves the same page to
            // be requested again.
            currentPage += 1
            totalItem = item.metadata.resultset.count
            // Holds only the latest page's objects, not the pages loaded before.
            listCatalogItem.value = item.objects
          }
        }

        override fun onFailure(
          code: Int,
          message: ApiFailureMessage?
        ) {
          isLoading.value = false
          if (code == 401) {
            requestState.value = RequestState.UN_AUTHORIZED
          }

          // Locale.US keeps the digits ASCII on any device locale; the keyword passed on is the
          // function parameter, which shadows the keyword property.
          val messageError = String.format(Locale.US,
              "error code %d", code)
          AnalyticsHelper.trackSearch(AnalyticsHelper.SearchEvent2.CompleteWithNoResult,
              messageError, keyword)

        }

        override fun onError(call: Call<*>, e: Throwable) {
          isLoading.value = false
          requestState.value = RequestState.FAILURE
        }

        override fun onStart() {
          isLoading.value = true
        }
      }

      val catalog = tokenManager.getSelectedCatalog(internal)

      sharedLibraryService.getCatalogItems(
          catalog?.href,
          currentPage,
          20,
          keyword,
          callback
      )
    }
  }

  fun requestSuggestionKeyword(keyword: String, internal: Boolean) {
    val callback = object : ApiCallback<SuggestionItem> {
      override fun onSuccess(code: Int, item: SuggestionItem?) {
        if (code == 200 && item != null) {
          listSuggestionKeyword.value = item.suggestion
        }
      }

      override fun onFailure(code: Int, message: ApiFailureMessage?) {
        if (code == 401) {
          requestState.value = RequestState.UN_AUTHORIZED
        }
      }

      override fun onError(call: Call<*>, e: Throwable) {
        requestState.value = RequestState.FAILURE
      }

      override fun onStart() {}
    }

    // Cancels whatever call the service is tracking before the suggestion request starts.
    sharedLibraryService.cancelCurrentCall()

    val catalog = tokenManager.getSelectedCatalog(internal)
    sharedLibraryService.getSuggestions(catalog?.href, keyword, callback)
  }

  /**
   * Page 1 always loads; after that a page loads while earlier pages cover fewer than totalItem
   * results, e.g. with 45 results pages 2 and 3 load (20 and 40 are below 45) but page 4 does not
   * (60).
   */
  private fun isCanLoad(): Boolean = (currentPage == 1) || ((currentPage - 1) * 20 < totalItem)

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    sharedLibraryService.cancelCurrentCall()
  }
}
