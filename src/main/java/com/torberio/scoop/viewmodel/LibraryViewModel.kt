/*
 * Drives the library screens: it pages through a remote catalog and an organization catalog chosen
 * in UserStore, fetches search suggestions, and loads, returns, downloads and opens the end-user's
 * borrowed items. Results and loading flags go out through MutableLiveData fields, and 401 or
 * failure outcomes go out through requestState. A download is a chain of callbacks: catalog item
 * detail, then user item detail, then download metadata, then a DownloadManager task whose
 * completion reloads the borrowed list. Read, return and download all act on the item stored by
 * setBorrowedItemSummaryData and do nothing until one is set. Two CacheStore sets are used:
 * listBorrowed records carry file paths, download status and return hrefs, while listLocal caches
 * the last borrowed list so it can be shown when the request fails.
 */
package com.torberio.scoop.viewmodel

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent

import com.torberio.scoop.model.DetailItem
import com.torberio.scoop.model.Details
import com.torberio.scoop.model.MetaDownload
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.organization.CatalogItem
import com.torberio.scoop.model.organization.CatalogItemList
import com.torberio.scoop.model.organization.SuggestionItem
import com.torberio.scoop.model.user.BorrowedItemExtended
import com.torberio.scoop.model.user.BorrowedItemList
import com.torberio.scoop.model.user.BorrowedItemLocalSave
import com.torberio.scoop.model.user.BorrowedItemSummary
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.ImplicitHref

import java.io.File
import java.net.HttpURLConnection
import java.util.Date

import retrofit2.Call
import unnamed.AnalyticsHelper
import unnamed.ApiCallback
import unnamed.BorrowedItemListCall
import unnamed.BorrowedItemManager
import unnamed.CacheStore
import unnamed.CatalogApi
import unnamed.DetailItemCall
import unnamed.LibraryRepository
import unnamed.LibraryService
import unnamed.ReaderLauncher
import unnamed.ReturnItemRequest
import unnamed.DbSyncTask
import unnamed.DownloadListener
import unnamed.DownloadManager
import unnamed.DownloadStates
import unnamed.FileUtils
import unnamed.ReturnItemTask
import unnamed.UserStore
import unnamed.trackUserAction

/**
 * LibraryViewModel handles the remote and organization catalogs and the end-user's
 * borrowed items
 */
class LibraryViewModel(private val borrowedItemsRequest: BorrowedItemListCall,
                       private val downloadProgressRepository: DownloadManager,
                       private val userItemDetailRequest: LibraryRepository,
                       private val metaDownloadRequest: LibraryService,
                       private val returnItemRequest: ReturnItemRequest,
                       private val borrowedManager: BorrowedItemManager,
                       private val detailRequest: DetailItemCall,
                       private val readerManager: ReaderLauncher
) :
        BaseViewModel() {
    companion object {
        /**
         * Page size sent with every catalog request, for both the remote and the organization
         * catalog.
         */
        private const val LIMIT = 20
    }

    /**
     * A single CatalogApi instance serves the remote pages, the organization pages and the
     * suggestions, so cancelCurrentCall in requestSuggestion acts on the same object the catalog
     * requests use.
     */
    private val sharedLibraryService: CatalogApi by lazy {
        CatalogApi.getInstance()
    }

    /**
     * Supplies the selected catalog and category. The boolean flag passed to its getters is the
     * only thing that tells the remote path (false) from the organization path (true).
     */
    val tokenManager: UserStore by lazy {
        UserStore.getInstance()
    }

    /**
     * Backs both local sets: listBorrowed/deleteBorrowed for item records, and
     * listLocal/clearLocal/saveLocal for the cached borrowed list.
     */
    private val realmManager: CacheStore by lazy {
        CacheStore.getInstance()
    }

    // Suggestions is used when end-user filter the catalog by search query
    val listSuggestions = MutableLiveData<List<String>>()

    // errorMessage is used to see request's error response message when it's required
    val errorMessage = MutableLiveData<String>()

    /**
     *  Following section is remote catalog data related variables
     */

    // catalogLoading is used to display alert for progress when doing a request
    val catalogLoading = MutableLiveData<Boolean>()
    /// listCatalogItem is used to view catalog item for remote catalog data
    val listCatalogItem = MutableLiveData<List<CatalogItem>>()
    // changeCategory is used to update catalog item list when selected category is been changed
    val changeCategory = MutableLiveData<Boolean>()

    /**
     * Next remote page to request. It starts at 1 and only moves forward after a 200 reply with at
     * least one object.
     */
    private var catalogPage = 1

    /**
     * Following section is organization catalog data related variables
     */

    // internalLoading is used to display alert for progress when doing a request
    // for organization catalog data
    val internalLoading = MutableLiveData<Boolean>()

    // listInternalCatalogItem is used to list of catalog item for organization catalog data
    val listInternalCatalogItem = MutableLiveData<List<CatalogItem>>()
    // changeInternalCategory is used to update organization catalog item list when
    // end-user change the selected category
    val changeInternalCategory = MutableLiveData<Boolean>()

    /**
     * Next organization page to request. It follows the same rules as catalogPage but is kept
     * separately, so paging one catalog never moves the other.
     */
    private var internalCatalogPage = 1

    /**
     *  Following section is borrowed item or user's library related variables
     */

    // listBorrowedItemSummary is used to view list of borrowed items by end-user
    val listBorrowedItemSummary = MutableLiveData<List<BorrowedItemSummary>>()
    // collectionLoading is used to show user when a progress request is in processing
    val collectionLoading = MutableLiveData<Boolean>()

    /**
     * Posted true once a download task has been started by getMetaDownload. Nothing here sets it
     * back to false.
     */
    val isDownloadedItem = MutableLiveData<Boolean>()

    /**
     * Registered per download tag in getMetaDownload. Only completion has an effect: it refetches
     * the borrowed list so the new download status reaches the view.
     */
    private val downloadProgressListener = object : DownloadListener {
        override fun onProgress(progress: Int, state: DownloadStates.DownloadState) {

        }

        override fun onStopped() {

        }

        override fun onCompleted() {
            getBorrowedItems()
        }
    }

    /**
     * getListCatalogItem is used to get list of item based on selected category
     *
     * request to backend and view to get list of item in an specific category from remote catalog
     *
     * - Parameters:
     *   - reset: true if user request change in catalog filter otherwise false
     *
     * - returns: it does not return anything
     */
    fun getListCatalogItem(reset: Boolean = false) {
        // If no remote catalog is selected, or it has no href, the call returns before any state
        // changes, so a pending reset is also skipped.
        val catalog = tokenManager.getSelectedCatalog(false)

        if (catalog == null
                || catalog.href == null)
            return

        // A reset restarts paging and posts changeCategory so the view can drop the items it
        // already shows before page 1 arrives. Without the reset, the call continues from the
        // stored page.
        if (reset) {
            catalogPage = 1
            changeCategory.postValue(true)
        }

        val category =
                tokenManager.getSelectedCategory(false)

        // Example: after two successful calls catalogPage is 3, so the third call asks for items
        // 41 to 60 at LIMIT 20. A reply with an empty list leaves the page unchanged, so the next
        // call asks for page 3 again.
        this.sharedLibraryService.getCatalogItemsByCategory(
                catalog.href ?: "",
                category,
                catalogPage,
                LIMIT,
                object : ApiCallback<CatalogItemList> {
                    override fun onStart() {
                        // These callbacks assign value directly, which LiveData allows only on the
                        // main thread. The organization variant below uses postValue instead.
                        catalogLoading.value = true
                    }

                    override fun onSuccess(statusCode: Int, response: CatalogItemList?) {
                        catalogLoading.value = false

                        if (null == response) return
                        // listCatalogItem receives only the page just loaded, not the pages loaded
                        // before it. A 200 reply with no objects clears the loading flag and
                        // publishes nothing.
                        if (statusCode == 200 && response.objects.isNotEmpty()) {
                            catalogPage += 1
                            listCatalogItem.value = response.objects
                        }
                    }

                    override fun onFailure(statusCode: Int, response: ApiFailureMessage) {
                        catalogLoading.value = false
                        // Only 401 is surfaced, as UN_AUTHORIZED. Other failures and transport
                        // errors just stop the loading indicator.
                        if (statusCode == 401)
                            requestState.postValue(RequestState.UN_AUTHORIZED)
                    }

                    override fun onError(call: Call<*>, throwable: Throwable) {
                        catalogLoading.value = false
                    }
                })
    }

    /**
     * getListInternalCatalogItem is used to get list of item based on selected category
     * request to backend and view to get list of item in an specific category from organization
     *
     * - Parameters:
     *   - reset: true if user request change in catalog filter otherwise false
     *
     * - returns: it does not return anything
     */
    fun getListInternalCatalogItem(reset: Boolean = false) {
        // Same flow as getListCatalogItem, but the true flag selects the organization catalog and
        // category, and results go to the internal LiveData fields.
        val catalog = tokenManager.getSelectedCatalog(true)

        if (catalog == null
                || catalog.href == null)
            return

        if (reset) {
            internalCatalogPage = 1
            changeInternalCategory.postValue(true)
        }

        val category =
                tokenManager.getSelectedCategory(true)

        this.sharedLibraryService.getCatalogItemsByCategory(
                catalog.href ?: "",
                category,
                internalCatalogPage,
                LIMIT,
                object : ApiCallback<CatalogItemList> {
                    override fun onStart() {
                        // postValue can be called from any thread and delivers on the main thread,
                        // so these updates arrive asynchronously rather than at once.
                        internalLoading.postValue(true)
                    }

                    override fun onSuccess(statusCode: Int, response: CatalogItemList?) {
                        internalLoading.postValue(false)

                        if (null == response) return
                        if (statusCode == 200 && response.objects.isNotEmpty()) {
                            internalCatalogPage += 1
                            listInternalCatalogItem.postValue(response.objects)
                        }
                    }

                    override fun onFailure(statusCode: Int, response: ApiFailureMessage) {
                        internalLoading.postValue(false)
                        if (statusCode == 401)
                            requestState.postValue(RequestState.UN_AUTHORIZED)
                    }

                    override fun onError(call: Call<*>, throwable: Throwable) {
                        internalLoading.postValue(false)
                    }
                })
    }

    /**
     * requestSuggestion to request and view a list of suggestion based on user's input query
     *
     * - Parameters:
     *   - keyword: query input
     *   - catalog: selected catalog's id
     *
     * - returns: it does not return anything
     */
    fun requestSuggestion(keyword: String, catalog: String) {
        // Whatever call the shared CatalogApi currently has open is cancelled before the new
        // keyword is sent. Because the catalog page requests use the same instance, an unfinished
        // page request may be the one cancelled.
        sharedLibraryService.cancelCurrentCall()
        this.sharedLibraryService.getSuggestions(
                catalog,
                keyword,
                object : ApiCallback<SuggestionItem> {
                    override fun onStart() {
                    }

                    override fun onSuccess(statusCode: Int, response: SuggestionItem?) {
                        // Suggestions are published only for a 200 reply with a body. Other
                        // outcomes leave the previous list in place.
                        if (statusCode == 200 && response != null)
                            listSuggestions.value = response.suggestion
                    }

                    override fun onFailure(statusCode: Int, response: ApiFailureMessage) {
                        if (statusCode == 401)
                            requestState.postValue(RequestState.UN_AUTHORIZED)
                    }

                    override fun onError(call: Call<*>, throwable: Throwable) {
                    }
                })
    }

    /**
     * getBorrowedItems request and view to get end-user's list of borrowed item
     *
     * - Parameters:
     *
     * - returns: it does not return anything
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getBorrowedItems() {
        // Runs on every ON_RESUME, after a download completes and after a return succeeds, so it
        // may be requested several times while the screen is shown.
        collectionLoading.value = true
        borrowedItemsRequest.setCallback(object : BorrowedItemListCall.BorrowedItemListCallback {
            override fun onSuccess(borrowedItemList: BorrowedItemList) {
                collectionLoading.value = false
                // The view gets the fresh list first. syncLocalDb then prunes stale item records,
                // and saveToLocalDb replaces the fallback cache with this list.
                listBorrowedItemSummary.value = borrowedItemList.objects
                syncLocalDb(borrowedItemList.objects)
                saveToLocalDb(borrowedItemList.objects)
            }

            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                collectionLoading.value = false
                // A 401 only flags UN_AUTHORIZED. Any other error shows the cached list from
                // listLocal and prunes item records against that cached list instead.
                if (statusCode == 401)
                    requestState.value =
                            RequestState.UN_AUTHORIZED
                else {
                    val items = getFromDb()
                    listBorrowedItemSummary.value = items
                    syncLocalDb(items)
                }
            }

            override fun onStart() {
                collectionLoading.value = false
                requestState.value =
                        RequestState.FAILURE
                val items = getFromDb()
                listBorrowedItemSummary.value = items
                syncLocalDb(items)
            }
        })
        borrowedItemsRequest.fetchBorrowedItems()
    }

    /**
     * Each record in listBorrowed whose hrefReturn matches no href in the given list is passed to
     * DbSyncTask. Matching ignores case, so "/Items/7" and "/items/7" count as the same item. An
     * empty list passes every record.
     */
    fun syncLocalDb(borrowedItemList: List<BorrowedItemSummary>) {
        val borrowedItemsSynced = realmManager.listBorrowed()
        val borrowedItemSummaryHrefs =
                borrowedItemList.map { it.href.toLowerCase() }
        borrowedItemsSynced.forEach {
            if (!borrowedItemSummaryHrefs.contains(it.hrefReturn.toLowerCase())) {
                DbSyncTask(it) {
                }.execute()
            }
        }
    }

    /**
     * requestReturnItem sends user's return item request
     *
     * - Parameters:
     *
     * - returns: it does not return anything
     */
    fun requestReturnItem() {
        // With no selected item the whole return is skipped silently.
        borrowedItemSummary.value?.run {
            val userItem =
                    getUserItemBorrowedItemSummary(
                            this)
            // The return URL is the stored record's hrefReturn when one exists and is non-empty.
            // Otherwise it is the summary's own href, which also covers a selection with no
            // matching record in listBorrowed.
            val returnItemUrl =
                    if (userItem?.hrefReturn.isNullOrEmpty())
                        this.href else userItem?.hrefReturn

            returnItemRequest.setCallback(object : ReturnItemRequest.ReturnItemCallback {
                override fun onSuccess() {
                    // ReturnItemTask gets two blocks. The first deletes the item record, the
                    // borrowed-item entry and any files on disk; the second reloads the borrowed
                    // list.
                    ReturnItemTask({
                        removeItemData(this@run.details.id.toLong(), this@run.href)
                        userItem?.run { removeFile(this) }
                    }, {
                        getBorrowedItems()
                    }).execute()
                    // Every outcome is reported to trackUserAction, with a null userItem when the
                    // selection had no stored record.
                    trackUserAction(userItem, AnalyticsHelper.ItemActionState.Succeed, null)
                }

                override fun onFailure(statusCode: Int) {
                    // A non-401 failure still records a failed action, but leaves requestState
                    // unchanged, unlike onException which sets FAILURE.
                    if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                        requestState.value =
                                RequestState.UN_AUTHORIZED
                    trackUserAction(userItem, AnalyticsHelper.ItemActionState.Failed, null)
                }

                override fun onException(throwable: Throwable) {
                    requestState.value =
                            RequestState.FAILURE
                    trackUserAction(userItem, AnalyticsHelper.ItemActionState.Failed, null)
                }
            })
            returnItemRequest.returnItem(returnItemUrl!!)
        }
    }

    /**
     * requestDownloadItem to download item
     *
     * - Parameters:
     *
     * - returns: it does not return anything
     */
    fun requestDownloadItem() {
        // First step of the download chain: the catalog item's detail is fetched from
        // catalogItem.href, and on success the chain continues in fetchUserItemDetail with that
        // detail. With no selection nothing is requested.
        borrowedItemSummary.value?.run {
            detailRequest.setCallback(object : DetailItemCall.DetailItemCallback {
                override fun onSuccess(detailItem: DetailItem) {
                    fetchUserItemDetail(this@run, detailItem)
                }

                override fun onError(statusCode: Int, errorMessage: String) {
                    if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                        requestState.value =
                                RequestState.UN_AUTHORIZED
                }

                override fun onException(t: Throwable) {
                    requestState.value =
                            RequestState.FAILURE
                }
            })
            detailRequest.fetchItemDetail(this.catalogItem.href)
        }
    }

    /**
     * Second step: fetches the user's copy of the item by the summary href. Its download href
     * feeds getMetaDownload, and the summary and catalog detail are carried along unchanged.
     */
    private fun fetchUserItemDetail(borrowedItemSummary: BorrowedItemSummary, itemDetail: DetailItem) {
        userItemDetailRequest.setCallback(object : LibraryRepository.UserItemDetailCallback {
            override fun onSuccess(borrowedItemExtended: BorrowedItemExtended) {
                getMetaDownload(borrowedItemExtended, itemDetail, borrowedItemSummary)
            }

            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                    requestState.value =
                            RequestState.UN_AUTHORIZED
            }

            override fun onException(throwable: Throwable) {
                requestState.value =
                        RequestState.FAILURE
            }
        })
        userItemDetailRequest.fetchUserItemDetail(borrowedItemSummary.href)
    }

    /**
     * Last step: download metadata is fetched from the same download href the task will later
     * download from. The task is only created after this metadata arrives.
     */
    private fun getMetaDownload(
            itemExtended: BorrowedItemExtended,
            itemDetail: DetailItem,
            itemSummary: BorrowedItemSummary
    ) {
        metaDownloadRequest.setCallback(object : LibraryService.MetaDownloadCallback {
            override fun onSuccess(metaDownload: MetaDownload) {
                val downloadUrl = itemExtended.download.href
                val returnItemHref = itemSummary.href

                // the second-to-last path segment of the download url identifies the task
                val segments = downloadUrl.split("/".toRegex())
                // Example: ".../files/8412/issue" splits into [..., "files", "8412", "issue"],
                // giving tag "8412". Kotlin's split keeps a trailing empty piece, so
                // ".../8412/issue/" gives "issue". The URL needs at least two segments or the
                // index is out of range.
                val tag = segments[segments.size - 2]
                // The listener is attached before the task is created and started, so completion
                // of a task reused by getOrCreateTask under the same tag also reaches it.
                downloadProgressRepository.addListener(
                        tag,
                        downloadProgressListener
                )
                val downloadTask = downloadProgressRepository.getOrCreateTask(
                        downloadUrl,
                        tag,
                        itemDetail,
                        metaDownload,
                        returnItemHref
                )
                downloadTask.start()
                isDownloadedItem.postValue(true)
            }

            override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                    requestState.value =
                            RequestState.UN_AUTHORIZED
            }

            override fun onException(throwable: Throwable) {
                requestState.value =
                        RequestState.FAILURE
            }
        })
        metaDownloadRequest.fetchMetaDownload(itemExtended.download.href)
    }

    /**
     * The item the end-user has picked. readItem, requestReturnItem and requestDownloadItem read
     * it when they run, so changing it between calls redirects those actions.
     */
    private val borrowedItemSummary = MutableLiveData<BorrowedItemSummary>()

    /**
     * setBorrowedItemSummaryData sets user's selected item data
     *
     * - Parameters:
     *   - borrowedItemSummary: BorrowedItemSummary
     *
     * - returns: it does not return anything
     */
    fun setBorrowedItemSummaryData(borrowedItemSummary: BorrowedItemSummary) {
        this.borrowedItemSummary.value = borrowedItemSummary
    }

    /**
     * readItem request ebook reader to open the ebook for end-user
     *
     * - Parameters:
     *
     * - returns: it does not return anything
     */
    fun readItem() {
        borrowedItemSummary.value?.run {
            // A null UserItem is passed to openItem when no record in listBorrowed matches the
            // selected item.
            readerManager.openItem(getUserItemBorrowedItemSummary(this))
        }
    }

    /**
     * Returns null when the summary has no details or listBorrowed is empty. Otherwise the first
     * record whose id equals details.id as a Long is copied field by field into a new UserItem,
     * with brandId turned into text.
     */
    private fun getUserItemBorrowedItemSummary(data: BorrowedItemSummary): UserItem? {
        if (data.details == null || realmManager.listBorrowed().isEmpty())
            return null
        val items = realmManager.listBorrowed()
        val selected = items.firstOrNull { it.id == data.details.id.toLong() }
        return selected?.run {
            UserItem().apply {
                id = this@run.id
                name = this@run.name
                brandId = this@run.brandId.toString()
                fileKey = this@run.fileKey
                fileType = this@run.fileType
                coverPath = this@run.coverPath
                filePath = this@run.filePath
                downloadStatus = this@run.downloadStatus
                hrefReturn = this@run.hrefReturn
                editionCode = this@run.editionCode
                reviewStatus = this@run.reviewStatus
            }
        }
    }

    /**
     * Deletes the folder holding the file by removing "/magazine.pdf" from the path. For example,
     * ".../42/magazine.pdf" deletes ".../42". The cover file is removed only when that folder
     * deletion reports success.
     */
    private fun removeFile(userItem: UserItem) {
        val magazinePath = userItem.filePath
        val path = magazinePath.replace("/magazine.pdf", "")
        val isDeleted = FileUtils.deleteRecursively(File(path))
        if (isDeleted) {
            val coverPath = userItem.coverPath
            FileUtils.deleteFile(File(coverPath))
        }
    }

    /**
     * Both the CacheStore record, by numeric id, and the BorrowedItemManager entry, by href, are
     * removed, so neither keeps the returned item.
     */
    private fun removeItemData(itemId: Long, itemHref: String) {
        realmManager.deleteBorrowed(itemId)
        borrowedManager.removeItem(itemHref)
    }

    /**
     * onDestroy cancel all related ongoing request to this view model
     *
     * - Parameters:
     *
     * - returns: it does not return anything
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only the five injected requests are cancelled. Calls made through the shared CatalogApi
        // are not touched here.
        borrowedItemsRequest.cancelRequest()
        detailRequest.cancelRequest()
        userItemDetailRequest.cancelRequest()
        metaDownloadRequest.cancelRequest()
        returnItemRequest.cancelRequest()
    }

    /**
     * Rebuilds summaries from the listLocal cache. Only the fields saveToLocalDb stored are
     * filled, and details, catalogItem and coverImage are new objects holding just their ids or
     * hrefs.
     */
    private fun getFromDb(): List<BorrowedItemSummary> {
        val dbList = realmManager.listLocal()
        val borrowedItems = mutableListOf<BorrowedItemSummary>()

        for (data in dbList) {
            val item = BorrowedItemSummary().apply {
                coverImage = ImplicitHref().apply {
                    this.href = data.coverImageHref
                }
                expires = data.expires
                fileSize = data.fileSize
                newTitle = data.newTitle
                newSubtitle = data.newSubtitle
                details = Details().apply {
                    this.id = data.detailsId
                    this.href = data.detailsHref
                }
                catalogItem = CatalogItem().apply {
                    this.href = data.catalogItemHref
                }
                title = data.title
                href = data.href
            }
            borrowedItems.add(item)
        }
        return borrowedItems
    }

    private fun saveToLocalDb(borrowedItemList: List<BorrowedItemSummary>) {
        val localItems = mutableListOf<BorrowedItemLocalSave>()
        borrowedItemList.forEach {
            val borrowedItem = BorrowedItemLocalSave().apply {
                // Missing values are stored as empty text, and a missing expiry is stored as the
                // current time, so a cached item read back later shows an expiry of the moment it
                // was saved.
                coverImageHref = it.coverImage.href ?: ""
                expires = it.expires ?: Date()
                fileSize = it.fileSize ?: ""
                newTitle = it.newTitle ?: ""
                newSubtitle = it.newSubtitle ?: ""
                detailsId = it.details.id
                detailsHref = it.details.href ?: ""
                catalogItemHref = it.catalogItem.href ?: ""
                title = it.title ?: ""
                href = it.href ?: ""
            }
            localItems.add(borrowedItem)
        }
        // The cache is cleared before saving, so it always mirrors the latest successful list and
        // items returned elsewhere drop out.
        realmManager.clearLocal()
        realmManager.saveLocal(localItems)
    }
}
