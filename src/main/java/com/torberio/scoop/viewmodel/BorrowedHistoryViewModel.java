/*
 * Loads the user's borrowed-item history page by page, 20 items per request, and exposes loading,
 * error, request state and the latest page through LiveData. getBorrowedHistory runs on ON_CREATE
 * of a lifecycle this observer is registered with, and it can be called again for later pages.
 * isCanLoad gates each call using currentPage and totalItem, and only a successful 200 response
 * advances them. The callback reports start and end through isLoading and maps failures to
 * RequestState values.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.CatalogApi;

public final class BorrowedHistoryViewModel extends ViewModel implements LifecycleObserver {
    /**
     * Resolved on first getValue() through getSharedLibraryService and reused after that.
     */
    private final Lazy sharedLibraryService = LazyKt.lazy(BorrowedHistoryServiceProvider.INSTANCE);

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<RequestState> requestState = new MutableLiveData<>();

    private final MutableLiveData<List<BorrowedItemSummary>> borrowedItemList = new MutableLiveData<>();

    /**
     * totalItem is the result count from the last successful response and stays 0 until then.
     * currentPage is the next page to request.
     */
    private int totalItem;

    private int currentPage = 1;


    public final MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public final MutableLiveData<List<BorrowedItemSummary>> getBorrowedItemList() {
        return borrowedItemList;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void getBorrowedHistory() {
        if (!isCanLoad()) return;
        final ApiCallback<BorrowedItemList> callback = new ApiCallback<BorrowedItemList>() {
            @Override
            public void onStart() {
                isLoading().setValue(true);
            }

            @Override
            public void onSuccess(int statusCode, BorrowedItemList response) {
                isLoading().setValue(false);
                if (statusCode == 200 && response != null) {
                    // The page advances only on success, so a failed page is requested again on
                    // the next call.
                    currentPage = currentPage + 1;
                    totalItem = response.metadata.resultset.count;
                    // Replaces the list with this page's objects; earlier pages are not kept in
                    // this LiveData.
                    getBorrowedItemList().setValue(response.objects);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage response) {
                isLoading().setValue(false);
                if (statusCode == 401) {
                    getRequestState().postValue(RequestState.UN_AUTHORIZED);
                } else {
                    getRequestState().postValue(RequestState.RESPONSE_FAILURE);
                    // When the failure has no body, the error message becomes null.
                    getErrorMessage().setValue(response == null ? null : response.userMessage);
                }
            }

            @Override
            public void onError(Call<?> apiCall, Throwable t) {
                isLoading().setValue(false);
                getRequestState().postValue(RequestState.FAILURE);
            }
        };
        getSharedLibraryService().getBorrowedItemsHistory(currentPage, 20, callback);
    }

    // pages hold 20 items; load more only while items remain beyond the loaded pages
    private boolean isCanLoad() {
        // Example: a count of 45 allows page 2 ((2-1)*20=20) and page 3 (40), and stops at page 4
        // (60 is not below 45). Page 1 is always allowed, so a failed first load can be retried.
        return currentPage == 1 || ((currentPage - 1) * 20 < totalItem);
    }

    private CatalogApi getSharedLibraryService() {
        return (CatalogApi) sharedLibraryService.getValue();
    }
}
