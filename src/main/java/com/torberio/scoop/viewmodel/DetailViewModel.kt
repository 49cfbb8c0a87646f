/*
 * Drives an item detail screen: it loads an item, then the user's borrowed list and the item's
 * reviews, and from these sets the LiveData fields that pick the action button, watchlist state
 * and store link. Control starts at getDetailItem, whose success callback calls
 * requestBorrowedItemList; every outcome of that call ends in updateButtonState, which may also
 * fetch the user item detail for an item found in the borrowed list. Taps go through
 * actionButtonBorrow by buttonState: BORROW borrows and then asks for download metadata, DOWNLOAD
 * asks for metadata directly, and DOWNLOADED opens the stored copy in the reader. Running
 * downloads report through one shared DownloadListener that rewrites buttonState. Each request
 * object gets its callback through setCallback right before its call, and onCleared cancels all of
 * them.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.util.Log
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.model.DetailItem
import com.torberio.scoop.model.ItemReviewsResponse
import com.torberio.scoop.model.MetaDownload
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.user.BorrowedItemExtended
import com.torberio.scoop.model.user.BorrowedItemList
import com.torberio.scoop.model.user.WatchlistItemSummary
import com.torberio.scoop.model.util.ApiFailureMessage
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.Call
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.BorrowItemCall
import unnamed.BorrowedItemManager
import unnamed.CacheStore
import unnamed.DetailItemCall
import unnamed.DownloadListener
import unnamed.DownloadManager
import unnamed.DownloadStates
import unnamed.DownloadStates.DownloadState
import unnamed.DownloadStates.ItemAvailability
import unnamed.LibraryRepository
import unnamed.LibraryService
import unnamed.ReaderLauncher
import unnamed.ReviewRepository
import unnamed.AnalyticsHelper.ItemActionState
import unnamed.AnalyticsHelper.LibraryActionType
import unnamed.WatchlistAddCall
import unnamed.awaitResult
import unnamed.isDigitalStoreEnabled
import unnamed.openScoopProduct
import unnamed.sendFirebaseEvent
import unnamed.trackActivity

/**
 * The request objects, the download manager and the local store come from the constructor;
 * isNotificationEnabled only decides whether a dialog follows a successful watchlist add.
 */
class DetailViewModel(
    private val detailRequest: DetailItemCall,
    private val borrowRequest: BorrowItemCall,
    private val metaDownloadRequest: LibraryService,
    private val userItemDetailRequest: LibraryRepository,
    private val addWatchlistRequest: WatchlistAddCall,
    private val removeWatchlistRequest: ReviewRepository,
    private val borrowedManager: BorrowedItemManager,
    private val readerManager: ReaderLauncher,
    private val downloadProgressRepository: DownloadManager,
    private val isNotificationEnabled: Boolean,
    private val apiService: ApiService,
    private val realmManager: CacheStore,

    ) : BaseViewModel() {

    /**
     * Holds the item last loaded; most actions below read it and do nothing while it is null.
     */
    val detailItemData: MutableLiveData<DetailItem> = MutableLiveData()
    /**
     * Searched by isItemBorrowed; a failed fetch leaves the previous value in place, and null
     * means the item counts as not borrowed.
     */
    val borrowedItemList: MutableLiveData<BorrowedItemList> = MutableLiveData()
    /**
     * Set by the user item detail fetch or by a successful borrow; the download path needs it,
     * including its download href.
     */
    val borrowedItemExtend: MutableLiveData<BorrowedItemExtended> = MutableLiveData()
    val responseReview: MutableLiveData<ItemReviewsResponse> = MutableLiveData()

    /**
     * Set only when the detail request answers 404.
     */
    val itemNotFoundMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Set to true only when the detail request throws.
     */
    val isReload: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set after a successful watchlist add, true only when notifications are disabled.
     */
    val showDialogNotification: MutableLiveData<Boolean> = MutableLiveData()
    val errorAddWatchlistMessage: MutableLiveData<String> = MutableLiveData()
    val errorRemoveWatchlistMessage: MutableLiveData<String> = MutableLiveData()
    val errorMetaDownloadMessage: MutableLiveData<String> = MutableLiveData()
    val errorBorrowMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives borrow errors other than 401 and 409, and the network error text on a borrow
     * exception.
     */
    val reloadBorrowMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries a string resource id, not text, for watchlist exceptions.
     */
    val errorUpdateWatchlistMessageResource: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set to false when a borrow or download starts and back to true only on failure paths.
     */
    val isButtonEnable: MutableLiveData<Boolean> = MutableLiveData()
    val stateOpenGramediaDigital: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by actionButtonBorrow to decide what a tap does.
     */
    val buttonState: MutableLiveData<DownloadStates.ItemAvailability> = MutableLiveData()
    /**
     * updateButtonState and removeWatchList write 1, 2 or 4 here; actionButtonWatchlist acts only
     * on 1 and 2, so 4 or null make a tap do nothing.
     */
    val watchlistState: MutableLiveData<Int> = MutableLiveData()

    /**
     * Shared by getDetailItem and by the fallback in addWatchList, so both paths run the same
     * follow-up chain.
     */
    private val detailRequestListener = object : DetailItemCall.DetailItemCallback {
        override fun onSuccess(detailItem: DetailItem) {
            val id = detailItem.id.toString()

            // Reattaches the shared listener when a task under this item id is already running, so
            // the button follows that download again.
            if (downloadProgressRepository.isTaskRunning(detailItem.id.toString())) {
                downloadProgressRepository.addListener(id, downloaderListener)

            }
            // Published before the borrowed list is fetched; isLoading stays true until that fetch
            // answers, while reviews load separately.
            detailItemData.value = detailItem
            requestBorrowedItemList(detailItem)
            getReviewsList(detailItem.href)

        }

        // Only 401, 403 and 404 change visible state; other codes just stop the loading indicator.
        override fun onError(statusCode: Int, errorMessage: String) {
            isLoading.value = false
            when (statusCode) {
                401, 403 -> requestState.value = RequestState.UN_AUTHORIZED
                404 -> itemNotFoundMessage.value = errorMessage
            }
        }

        // Turns any exception into a reload prompt.
        override fun onException(throwable: Throwable) {
            isLoading.value = false
            isReload.value = true
        }
    }

    /**
     * One listener instance is registered for every task this model follows; stopped and progress
     * events both show DOWNLOADING.
     */
    private var downloaderListener = object : DownloadListener {
        override fun onStopped() {
            buttonState.value = ItemAvailability.DOWNLOADING
        }

        override fun onProgress(progress: Int, state: DownloadState?) {
            buttonState.value = ItemAvailability.DOWNLOADING
        }

        // Success is tracked with the item currently loaded; with no item loaded only the button
        // changes.
        override fun onCompleted() {
            buttonState.value = ItemAvailability.DOWNLOADED
            detailItemData.value?.let { item ->

                trackActivity(Gson().toJson(item), LibraryActionType.Download, ItemActionState.Succeed, null)

            }
        }
    }

    /**
     * Success acts only when both the user item and the detail item are present; otherwise it does
     * nothing and the button stays disabled.
     */
    private val metaDownloadRequestListener = object : LibraryService.MetaDownloadCallback {
        override fun onSuccess(metadata: MetaDownload) {
            borrowedItemExtend.value?.let { userItem ->
                detailItemData.value?.let { detailItem ->
                    buttonState.value = ItemAvailability.DOWNLOADING
                    // For example, "a/b/42/file" splits into four segments, and index size - 2
                    // gives "42". A link with no "/" starts no task.
                    val links = userItem.download.href.split("/".toRegex())
                    if (links.size > 1) {
                        // the second-to-last path segment of the download link keys the download task
                        val itemId = links[links.size - 2]
                        // Registered under the same itemId the task is created with below.
                        downloadProgressRepository.addListener(itemId, downloaderListener)
                        val downloadTask = downloadProgressRepository.getOrCreateTask(userItem.download.href, itemId, detailItem, metadata, userItem.href)
                        downloadTask.start()

                    }
                }
            }
        }

        // A 401 only marks the session unauthorized and leaves the button disabled; other codes
        // re-enable it, show the server's userMessage and track a failed download.
        override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
            if (statusCode == 401) {
                requestState.value = RequestState.UN_AUTHORIZED
            } else {
                isButtonEnable.value = true
                errorMetaDownloadMessage.value = apiFailureMessage.userMessage
                detailItemData.value?.let {
                    trackActivity(Gson().toJson(it), LibraryActionType.Download, ItemActionState.Failed, apiFailureMessage)

                }

            }
        }

        // Same recovery as a non-401 error, but with the generic network error text and no failure
        // message in tracking.
        override fun onException(throwable: Throwable) {
            isButtonEnable.value = true
            errorMetaDownloadMessage.value = AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error)
            detailItemData.value?.let {
                trackActivity(Gson().toJson(it), LibraryActionType.Download, ItemActionState.Failed, null)
            }
        }
    }

    /**
     * Entry point for the screen; isLoading is cleared later by a detail error or exception, or by
     * any answer to the borrowed-list fetch.
     */
    fun getDetailItem(itemUrl: String) {
        isLoading.value = true
        detailRequest.setCallback(detailRequestListener)
        detailRequest.fetchItemDetail(itemUrl)
    }

    /**
     * Success, failure and error all end in updateButtonState with the item captured here, so the
     * button is set even when the list cannot be fetched.
     */
    private fun requestBorrowedItemList(detailItem: DetailItem) {
        val listener = object : ApiCallback<BorrowedItemList> {
            override fun onStart() {

            }

            // A null response clears the list, so isItemBorrowed then finds no match.
            override fun onSuccess(responseCode: Int, response: BorrowedItemList?) {
                isLoading.value = false
                borrowedItemList.value = response
                updateButtonState(detailItem)
            }

            override fun onFailure(responseCode: Int, message: ApiFailureMessage?) {
                isLoading.value = false
                if (responseCode == 401) {
                    requestState.value = RequestState.UN_AUTHORIZED
                }
                updateButtonState(detailItem)
            }

            override fun onError(call: Call<*>?, throwable: Throwable?) {
                isLoading.value = false
                updateButtonState(detailItem)
            }
        }
        borrowedManager.fetchBorrowedItems(listener)
    }

    /**
     * Checks run in a fixed order: local store, borrowed list, the digital store for items not
     * owned by the organization, available count, then borrow. Example: not stored, not borrowed,
     * store enabled, ownByOrganization true, currentlyAvailable 0, watchlist null gives
     * NOT_AVAILABLE, store link true and watchlistState 1.
     */
    private fun updateButtonState(item: DetailItem) {
        val bookStored = realmManager.findBorrowed(item.id.toLong())
        if (bookStored != null) {
            // The stored downloadStatus is compared with the DownloadState ordinal, so any value
            // other than COMPLETED shows DOWNLOADING.
            buttonState.value = if (bookStored.downloadStatus == DownloadStates.DownloadState.COMPLETED.ordinal) ItemAvailability.DOWNLOADED else ItemAvailability.DOWNLOADING
            stateOpenGramediaDigital.value = false
        } else if (isItemBorrowed(item)) {
            buttonState.value = ItemAvailability.DOWNLOAD
            stateOpenGramediaDigital.value = false
        } else if (isDigitalStoreEnabled() && !item.ownByOrganization) {
            stateOpenGramediaDigital.value = true
            buttonState.value = ItemAvailability.NOT_AVAILABLE
            watchlistState.value = 4
        } else if (item.currentlyAvailable == 0) {
            stateOpenGramediaDigital.value = isDigitalStoreEnabled()
            buttonState.value = ItemAvailability.NOT_AVAILABLE
            if (item.watchlist == null) {
                watchlistState.value = 1
            } else {
                watchlistState.value = 2
            }
        } else {
            stateOpenGramediaDigital.value = false
            buttonState.value = ItemAvailability.BORROW
            if (item.watchlist != null) {
                watchlistState.value = 2
            }
        }
    }

    /**
     * Compares trimmed hrefs ignoring case, so " /items/7 " matches "/ITEMS/7"; the first match
     * returns, so at most one detail request starts per call.
     */
    private fun isItemBorrowed(item: DetailItem): Boolean {
        borrowedItemList.value?.let {
            for (summary in it.objects) {
                if (summary.catalogItem.href.trim().equals(item.href.trim(), ignoreCase = true)) {
                    // fetch the user item details of the matching borrowed item
                    getUserItemDetailRequest(summary.href)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Errors and exceptions are ignored, leaving borrowedItemExtend as it was.
     */
    private fun getUserItemDetailRequest(href: String) {
        val listener = object : LibraryRepository.UserItemDetailCallback {

            override fun onSuccess(summary: BorrowedItemExtended) {
                borrowedItemExtend.value = summary
            }

            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {

            }

            override fun onException(throwable: Throwable) {

            }
        }
        userItemDetailRequest.setCallback(listener)
        userItemDetailRequest.fetchUserItemDetail(href)
    }

    /**
     * Called from the view; reads the item from detailItemData, so nothing happens before the item
     * has loaded.
     */
    fun actionButtonWatchlist() {
        // 1: not on the watchlist yet, 2: already on the watchlist
        when (watchlistState.value) {
            1 -> {
                detailItemData.value?.let { item -> addWatchList(item) }
            }
            2 -> {
                detailItemData.value?.let { item -> removeWatchList(item) }
            }

        }
    }

    /**
     * Shows loading until the add answers; on success the watchlist is updated in memory, or the
     * whole item is reloaded when no summary comes back.
     */
    private fun addWatchList(detailItem: DetailItem) {
        isLoading.value = true
        val listener: WatchlistAddCall.WatchlistCallback = object : WatchlistAddCall.WatchlistCallback {

            override fun onSuccess(watchlistItem: WatchlistItemSummary?) {
                isLoading.value = false
                // Prompts only when notifications are disabled, since a watchlist entry is
                // followed by notifications.
                showDialogNotification.value = !isNotificationEnabled

                // Builds the watchlist from the summary, storing its delete link as href, which
                // removeWatchList later calls; updateButtonState then sets state 2 in the
                // unavailable and available branches.
                watchlistItem?.let { summary ->
                    detailItem.watchlist = DetailItem.Watchlist()
                    detailItem.watchlist?.let { watchList ->
                        watchList.id = summary.id
                        watchList.href = summary.delete
                    }

                    detailItemData.value = detailItem
                    updateButtonState(detailItem)
                } ?: kotlin.run {
                    detailRequest.setCallback(detailRequestListener)
                    detailRequest.fetchItemDetail(detailItem.href)
                }
                // The analytics event is sent on every successful add, whichever branch ran above.
                val context = AppDelegate.getAppContext()
                val bundle = Bundle()
                bundle.putString("item_name", detailItem.title)
                bundle.putString("status", "start notify")
                context.sendFirebaseEvent("waitlist", bundle)
            }

            // 401 marks the session unauthorized; other codes show the server's userMessage.
            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                isLoading.value = false
                if (statusCode == 401) {
                    requestState.value = RequestState.UN_AUTHORIZED
                } else {
                    errorAddWatchlistMessage.value = apiFailureMessage.userMessage
                }
            }

            override fun onException(throwable: Throwable) {
                isLoading.value = false
                errorUpdateWatchlistMessageResource.value = R.string.eperpus_title_watchlist_add_failed
            }
        }
        addWatchlistRequest.setCallback(listener)
        addWatchlistRequest.addToWatchlist(detailItem.href)
    }

    /**
     * On success the state goes straight to 1 without reloading the item.
     */
    private fun removeWatchList(detailItem: DetailItem) {
        isLoading.value = true
        val listener = object : ReviewRepository.Callback {

            override fun onSuccess() {
                isLoading.value = false
                watchlistState.value = 1
                val context = AppDelegate.getAppContext()
                val bundle = Bundle()
                bundle.putString("item_name", detailItem.title)
                bundle.putString("status", "stop notify")
                context.sendFirebaseEvent("waitlist", bundle)
            }

            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                isLoading.value = false
                if (statusCode == 401) {
                    requestState.value = RequestState.UN_AUTHORIZED
                } else {
                    errorRemoveWatchlistMessage.value = apiFailureMessage.userMessage
                }
            }

            override fun onException(throwable: Throwable) {
                isLoading.value = false
                errorUpdateWatchlistMessageResource.value = R.string.eperpus_title_watchlist_remove_failed
            }
        }
        removeWatchlistRequest.setCallback(listener)
        // The href comes from the detail response or from the summary stored by addWatchList.
        val removeHref: String = detailItem.watchlist.href
        removeWatchlistRequest.removeFromWatchlist(removeHref)
    }

    /**
     * A null state returns at once; NOT_AVAILABLE and DOWNLOADING only log.
     */
    fun actionButtonBorrow() {
        when (buttonState.value ?: return) {
            ItemAvailability.BORROW -> {
                actionBorrow()
            }
            ItemAvailability.DOWNLOAD -> {
                actionDownload()
            }
            ItemAvailability.DOWNLOADED -> {
                // getItem returns null when the item is not in the local store, and then nothing
                // opens.
                getItem()?.let { userItem ->
                    readerManager.openItem(userItem)
                }
            }
            else -> {
                Log.e(javaClass.simpleName, "another Button borrow state ")
            }
        }
    }

    private fun actionDownload() {
        // The download needs the user item detail. If it has not arrived yet, the tap does
        // nothing. The button stays disabled until a meta-download error or exception
        // re-enables it.
        borrowedItemExtend.value?.let { userItem ->
            isButtonEnable.value = false
            detailItemData.value?.let {
                trackActivity(Gson().toJson(it), LibraryActionType.Download, ItemActionState.Started, null)
            }
            metaDownloadRequest.setCallback(metaDownloadRequestListener)
            metaDownloadRequest.fetchMetaDownload(userItem.download.href)
        }

    }

    /**
     * Does nothing when no item is loaded; the JSON is taken once here and used to track the
     * result, while onStart serializes the item again.
     */
    private fun actionBorrow() {

        detailItemData.value?.let { detailItem ->
            val detailItemJson = Gson().toJson(detailItem)
            val borrowItemCallbackListener: BorrowItemCall.BorrowItemCallback = object : BorrowItemCall.BorrowItemCallback {

                override fun onStart() {
                    isLoading.value = true
                    isButtonEnable.value = false
                    trackActivity(Gson().toJson(detailItem), LibraryActionType.Borrow, ItemActionState.Started, null)

                }

                // A successful borrow saves the user item and asks for download metadata at once,
                // so the download starts without a second tap; the button stays disabled unless
                // that request fails.
                override fun onSuccess(userItem: BorrowedItemExtended) {
                    isLoading.value = false
                    borrowedItemExtend.value = userItem
                    borrowedManager.saveItem(userItem)
                    metaDownloadRequest.setCallback(metaDownloadRequestListener)
                    metaDownloadRequest.fetchMetaDownload(userItem.download.href)

                    trackActivity(detailItemJson, LibraryActionType.Borrow, ItemActionState.Succeed, null)

                    val context = AppDelegate.getAppContext()
                    val bundle = Bundle()
                    bundle.putString("item_name", detailItem.title)
                    context.sendFirebaseEvent("borrow_content", bundle)
                }

                // 409 goes to errorBorrowMessage and every other non-401 code to
                // reloadBorrowMessage, each with the server's userMessage.
                override fun onError(responseCode: Int, apiFailureMessage: ApiFailureMessage) {
                    isLoading.value = false
                    isButtonEnable.value = true
                    when (responseCode) {
                        401 -> requestState.value = RequestState.UN_AUTHORIZED
                        409 -> errorBorrowMessage.value = apiFailureMessage.userMessage
                        else -> reloadBorrowMessage.value = apiFailureMessage.userMessage
                    }
                    trackActivity(detailItemJson, LibraryActionType.Borrow, ItemActionState.Failed, apiFailureMessage)

                }

                override fun onException(throwable: Throwable) {
                    isLoading.value = false
                    isButtonEnable.value = true
                    reloadBorrowMessage.value = AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error)
                    trackActivity(detailItemJson, LibraryActionType.Borrow, ItemActionState.Failed, null)
                }
            }
            borrowRequest.setCallback(borrowItemCallbackListener)
            borrowRequest.borrowItem(detailItem)
        }
    }

    /**
     * Maps the locally stored borrowed record of the loaded item to a UserItem for the reader;
     * returns null when no item is loaded or no record exists.
     */
    fun getItem(): UserItem? {
        detailItemData.value.let { detailItem ->
            val item = realmManager.findBorrowed(detailItem?.id?.toLong() ?: return null)
            item?.let {
                return UserItem().also { userItem ->
                    userItem.id = it.itemId
                    userItem.name = it.itemName
                    // The stored brandId is numeric, while UserItem takes it as text.
                    userItem.brandId = it.brandId.toString()
                    userItem.fileKey = it.fileVersion
                    userItem.fileType = it.itemType
                    userItem.coverPath = it.coverPath
                    userItem.filePath = it.itemPath
                    userItem.downloadStatus = it.downloadStatus
                    userItem.hrefReturn = it.hrefReturn
                    userItem.editionCode = it.editionCode
                    userItem.reviewStatus = it.reviewStatus
                }
            }
        }
        return null
    }

    /**
     * Cancels the pending requests and stops following the item's download, so their callbacks
     * do not update a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        detailItemData.value?.let { downloadProgressRepository.removeListener(it.id.toString(), downloaderListener) }
        borrowRequest.cancelRequest()
        detailRequest.cancelRequest()
        addWatchlistRequest.cancelRequest()
        metaDownloadRequest.cancelRequest()
        userItemDetailRequest.cancelRequest()
        removeWatchlistRequest.cancelRequest()
    }

    /**
     * Runs in a coroutine tied to job, and postValue hands the result to the main thread; errors
     * go to setOnError and any other result is ignored.
     */
    private fun getReviewsList(detailItemUrl: String) = launch(job) {
        val call = apiService.getRatingReviews(detailItemUrl, null, null)
        val result = call.awaitResult()
        when (result) {
            is ApiResult.Success -> responseReview.postValue(result.data)
            is ApiResult.Error -> setOnError(result)
            else -> {}
        }

    }

    /**
     * Opens the store page for the loaded item id; does nothing before the item loads.
     */
    fun actionOpenGramediaDigital() {
        detailItemData.value?.let { item ->
            openScoopProduct(item.id)
        }
    }

}
