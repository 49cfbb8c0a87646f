/*
 * Holds the state of a watchlist screen as LiveData (a loading flag, a request state, a borrow
 * error message, the list and the selected item) and runs its network actions through injected
 * request objects. It observes the lifecycle: ON_CREATE loads the list and ON_DESTROY cancels the
 * pending calls. Removing and borrowing both act on the item given to setWatchListItemData and do
 * nothing while none is set. A borrow chains three calls: item detail, then the borrow itself,
 * then download metadata, and only then starts a download task. Every failure path ends by setting
 * requestState, setting errorBorrowMessage or reloading the list.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.MetaDownload;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.gson.Gson;

import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.AppUtilsKt;
import unnamed.BorrowItemCall;
import unnamed.BorrowedItemManager;
import unnamed.DetailItemCall;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.DownloadStates;
import unnamed.LibraryService;
import kotlin.text.Regex;
import unnamed.WatchItemController;

public final class WatchItemViewModel extends ViewModel implements LifecycleObserver {

    /**
     * Loading indicator
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<String> getErrorBorrowMessage() {
        return errorBorrowMessage;
    }

    /**
     * Holds the text shown when a borrow fails. On a 401 the request state is set instead.
     */
    private final MutableLiveData<String> errorBorrowMessage = new MutableLiveData<>();

    /**
     * Data request failure indicator
     */
    private final MutableLiveData<RequestState> requestState = new MutableLiveData<>();


    /**
     * Filled only by the list listener's onSuccess, with the objects of the fetched WatchItemList.
     */
    private final MutableLiveData<List<WatchlistItemSummary>> listWatchlistItemSummary = new MutableLiveData<>();

    /**
     * Watchlist item from list
     */
    private final MutableLiveData<WatchlistItemSummary> watchlistItemSummary = new MutableLiveData<>();


    /**
     * Request controller for watch list and actions
     */
    private final WatchItemController watchlistRequest;

    /**
     * Request controller for Metadata
     */
    private final LibraryService metaDownloadRequest;

    /**
     * Request controller for detail
     */
    private final DetailItemCall detailRequest;

    /**
     * Item borrow request
     */
    private final BorrowItemCall borrowRequest;

    /**
     * handler for file downloading
     */
    private final DownloadManager downloadProgressRepository;

    /**
     * Borrowed item manager to store borrowed item summary data
     */
    private final BorrowedItemManager borrowedManager;

    /**
     * Each collaborator is stored exactly as given. No request is sent until getWatchListItems
     * runs on ON_CREATE.
     */
    public WatchItemViewModel(WatchItemController watchlistRequest,
                              LibraryService metaDownloadRequest, DetailItemCall detailRequest,
                              BorrowItemCall borrowRequest, DownloadManager downloadProgressRepository, BorrowedItemManager borrowedManager) {
        this.watchlistRequest = watchlistRequest;
        this.metaDownloadRequest = metaDownloadRequest;
        this.detailRequest = detailRequest;
        this.borrowRequest = borrowRequest;
        this.downloadProgressRepository = downloadProgressRepository;
        this.borrowedManager = borrowedManager;
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public MutableLiveData<List<WatchlistItemSummary>> getListWatchlistItemSummary() {
        return listWatchlistItemSummary;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getWatchListItems() {
        // postValue is used here while the callbacks use setValue, so the true flag is applied
        // asynchronously on the main thread.
        isLoading.postValue(true);
        // The listener is registered again on every call. Later fetchWatchItems calls, including
        // the one after a removal, report through this same listener.
        watchlistRequest.setListListener(new WatchItemController.WatchItemListener() {
            @Override
            public void onSuccess(WatchItemList watchItemList) {
                isLoading().setValue(false);
                getListWatchlistItemSummary().setValue(watchItemList.objects);
            }

            @Override
            public void onApiError(int responseCode, ApiFailureMessage apiFailureMessage) {
                isLoading().setValue(false);
                // A 401 becomes UN_AUTHORIZED and every other API error becomes RESPONSE_FAILURE,
                // so observers can tell an expired session from a server error.
                if(responseCode == 401){
                    getRequestState().setValue(RequestState.UN_AUTHORIZED);

                }else{
                    getRequestState().setValue(RequestState.RESPONSE_FAILURE);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                isLoading().setValue(false);
                getRequestState().setValue(RequestState.FAILURE);
            }

        });

        watchlistRequest.fetchWatchItems();
    }

    public void removeFromWatchList() {
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if(watchlistItemSummaryData == null) return;
        isLoading.setValue(true);
        // On success the list is fetched again rather than edited locally. The list listener then
        // clears the loading flag and publishes the new list.
        watchlistRequest.setRemoveListener(new WatchItemController.EmptyContentListener() {
            @Override
            public void onSuccess(EmptyContentSuccessResponse emptyContentSuccessResponse) {
                watchlistRequest.fetchWatchItems();
            }

            @Override
            public void onApiError(int responseCode, ApiFailureMessage apiFailureMessage) {
                isLoading().setValue(false);
                // Only a 401 changes the request state; any other API error just clears the
                // loading flag.
                if(responseCode == 401){
                    getRequestState().setValue(RequestState.UN_AUTHORIZED);

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                isLoading().setValue(false);
                getRequestState().setValue(RequestState.FAILURE);
            }
        });

        // The removal uses the id of the item captured at the start, even if the selection changes
        // before the reply arrives.
        watchlistRequest.removeItem(watchlistItemSummaryData.id);
    }

    public void borrowItem(){
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if(watchlistItemSummaryData == null) return;
        // The detail is fetched first because the borrow request needs a DetailItem rather than
        // the summary. No loading flag is set during this step.
        detailRequest.setCallback(new DetailItemCall.DetailItemCallback() {
            @Override
            public void onSuccess(DetailItem detailItem) {
                actionBorrowItem(detailItem);
            }

            @Override
            public void onError(int responseCode, String errorMessage) {
                if(responseCode == 401) {
                    getRequestState().setValue(RequestState.UN_AUTHORIZED);
                }else{
                    // Any non-401 detail error is passed to the UI as a message, not as a request
                    // state.
                    getErrorBorrowMessage().setValue(errorMessage);
                }
            }

            @Override
            public void onException(Throwable t) {
                getRequestState().setValue(RequestState.FAILURE);
            }
        });
        detailRequest.fetchItemDetail(watchlistItemSummaryData.href);
    }


    private void actionBorrowItem(final DetailItem detailItem) {
        borrowRequest.setCallback(new BorrowItemCall.BorrowItemCallback() {
            @Override
            public void onSuccess(BorrowedItemExtended borrowedItemExtended) {
                // The borrowed item is saved as a BorrowedItemSummary before the list refresh and
                // download start.
                borrowedManager.saveItem(borrowedItemExtended);
                getWatchListItems();

               // The detail fetched in borrowItem is carried through here so the download task can
               // be created with it.
               getMetaDownload(borrowedItemExtended, detailItem);

               sendLogEventBorrowSuccess();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(int responseCode, ApiFailureMessage apiFailureMessage) {
                // A 401 ends the flow as UNAUTHORIZED and a 409 shows the server's user message.
                // Any other code reloads the list, and so does an exception.
                switch (responseCode) {

                    case 401:getRequestState().setValue(RequestState.UN_AUTHORIZED);
                    break;
                    case 409:
                        getErrorBorrowMessage().setValue(apiFailureMessage.userMessage);
                        break;
                    default:
                        getWatchListItems();
                }
            }

            @Override
            public void onException(Throwable t) {
                getWatchListItems();
            }
        });

        borrowRequest.borrowItem(detailItem);
    }

    /**
     * Metadata is fetched from the borrow's download href. Only on success does a download task
     * start, keyed by the item id.
     */
    private void getMetaDownload(final BorrowedItemExtended borrowedItemExtended, final DetailItem detailItem){
        metaDownloadRequest.setCallback(new LibraryService.MetaDownloadCallback() {

            @Override
            public void onSuccess(MetaDownload metaDownload) {
                // The download URL serves both as the file source and as the source of the item
                // id; borrowUrl is passed to the task along with it.
                String downloadUrl = borrowedItemExtended.download.href;
                String borrowUrl = borrowedItemExtended.href;
                // Splitting with limit 0 keeps every segment. For example "a/42/file" gives
                // ["a","42","file"], size 3, so index 1 yields "42".
                List<String> pathQueries = new Regex("/").split(downloadUrl, 0);

                // the item id is the second to last path segment of the download url
                if(pathQueries.size() > 1){
                    // The size check keeps index size-2 at zero or above. A URL without "/" gives
                    // one segment, and then no task starts.
                    String itemId = pathQueries.get(pathQueries.size() - 2);
                    downloadProgressRepository.addListener(itemId, onDownloadListener);
                    // The listener is attached before start so that events from the first progress
                    // on reach it.
                    downloadProgressRepository.getOrCreateTask(downloadUrl, itemId, detailItem, metaDownload, borrowUrl).start();
                }

            }

            @Override
            public void onError(int responseCode, ApiFailureMessage apiFailureMessage) {
                // Metadata errors use the borrow error message, whatever the response code,
                // including 401.
                getErrorBorrowMessage().setValue(apiFailureMessage.userMessage);
            }

            @Override
            public void onException(Throwable throwable) {
                // A thrown exception is shown as the app's generic network error string, taken
                // from the application context.
                getErrorBorrowMessage().setValue(AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error));
            }
        });
        metaDownloadRequest.fetchMetaDownload(borrowedItemExtended.download.href);
    }


    /**
     * This must be called before removeFromWatchList, borrowItem or the borrow analytics event,
     * which all read this value and return early on null.
     */
    public void setWatchListItemData(WatchlistItemSummary watchListItemData) {
        this.watchlistItemSummary.setValue(watchListItemData);
    }


    /**
     * The listener is registered for each item id when a download starts. Every callback here is
     * empty, so download progress does not change any LiveData in this class.
     */
    private final DownloadListener onDownloadListener = new DownloadListener() {
        @Override
        public void onProgress(int progress, DownloadStates.DownloadState state) {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onCompleted() {
        }

    };

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // Both calls on the watchlist controller are cancelled, list and remove, along with the
        // metadata, detail and borrow requests. Download tasks started through the download
        // manager are not touched here.
        watchlistRequest.cancelListCall();
        watchlistRequest.cancelRemoveCall();

        metaDownloadRequest.cancelRequest();
        detailRequest.cancelRequest();
        borrowRequest.cancelRequest();
    }

    private void sendLogEventBorrowSuccess() {
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if (watchlistItemSummaryData == null) return;

        // The selected summary is serialized to JSON with Gson and sent as the payload of a
        // Download/Started activity event.
        String jsonData = new Gson().toJson(watchlistItemSummaryData);
        AppUtilsKt.trackActivity(jsonData, AnalyticsHelper.LibraryActionType.Download, AnalyticsHelper.ItemActionState.Started, null);
    }
}
