/*
 * Fetches the catalog's item categories for the selected organization and publishes them, sorted,
 * through listCategory. loadCategories reads the selected catalog from the lazily resolved
 * UserStore. It passes that catalog's href, or null when none is selected, to
 * CatalogApi.getCatalogItemsByCategory, and the callback updates the loading, failure and
 * unauthorized flags. Categories come from the values of the first response facet whose fieldName
 * is item_categories.
 */
package com.torberio.scoop.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.torberio.scoop.model.organization.CatalogItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.list.Facet;
import com.torberio.scoop.model.util.list.Value;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.UserStore;
import unnamed.ItemSummary;
import unnamed.CatalogApi;

public final class CategoryViewModel extends ViewModel {
    /**
     * Both services are resolved lazily on first use through their getters and cached by the Lazy.
     */
    private final Lazy sharedLibraryService = LazyKt.lazy(CategoryServiceProvider.INSTANCE);

    private final Lazy tokenManager = LazyKt.lazy(CategoryTokenManagerProvider.INSTANCE);

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isFailure = new MutableLiveData<>();

    private final MutableLiveData<Boolean> unAuthorized = new MutableLiveData<>();

    private final MutableLiveData<List<String>> listCategory = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public final MutableLiveData<Boolean> getIsFailure() {
        return isFailure;
    }

    public final MutableLiveData<Boolean> getUnAuthorized() {
        return unAuthorized;
    }

    public final MutableLiveData<List<String>> getListCategory() {
        return listCategory;
    }


    /**
     * internal chooses which selected catalog supplies the organization type.
     */
    public final void loadCategories(boolean internal) {
        // The callback methods use postValue, so they may run on any thread, and observers receive
        // the updates later on the main thread.
        final ApiCallback<CatalogItemList> callback = new ApiCallback<CatalogItemList>() {

            @Override
            public void onStart() {
                CategoryViewModel.this.getIsLoading().postValue(true);
            }


            @Override
            public void onSuccess(int statusCode, CatalogItemList response) {
                getIsLoading().postValue(false);
                // A non-200 status, a null body or an empty facet list posts nothing beyond
                // isLoading false, so listCategory keeps its previous value.
                if (statusCode == 200 && response != null) {
                    if (response.getMetadata().facets.size() > 0) {
                        List<String> categoryList = new ArrayList<>();
                        Iterator<Facet> it = response.metadata.facets.iterator();
                        Facet categories;
                        // first facet that carries the item categories
                        while (true) {
                            if (!it.hasNext()) {
                                categories = null;
                                break;
                            }
                            Facet facet = it.next();
                            // Intrinsics.areEqual compares null-safely, so a facet with a null
                            // fieldName is skipped instead of throwing.
                            if (Intrinsics.areEqual(facet.fieldName, "item_categories")) {
                                categories = facet;
                                break;
                            }
                        }

                        // Null when no facet matches; the loop leaves categories null on exhaustion.
                        // A missing category facet or null values still posts an empty list, so
                        // observers can tell "no categories" from "not loaded".
                        if (categories != null) {
                            List<Value> list2 = categories.values;
                            if (list2 != null) {
                                for (Value valueItem : list2) {
                                    // Each Value adds its getValue() string in facet order, and
                                    // duplicates are kept.
                                    String value = valueItem.getValue();
                                    categoryList.add(value);
                                }
                            }
                        }
                        // Sorts the strings in natural String order before publishing; for
                        // example, [Fiction, Biography] becomes [Biography, Fiction].
                        CollectionsKt.sort(categoryList);
                        listCategory.postValue(categoryList);
                        return;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage response) {
                getIsLoading().postValue(false);
                // Any failure status other than 401 only clears isLoading and raises no flag.
                if (statusCode == 401) {
                    getUnAuthorized().postValue(true);
                }
            }

            @Override
            public void onError(Call<?> apiCall, Throwable t) {
                getIsLoading().postValue(false);
                // Unlike onFailure, onError marks isFailure.
                getIsFailure().postValue(true);
            }
        };

        CatalogApi sharedLibService = getSharedLibraryService();
        // Stays null when no catalog is selected, and the null is passed on as is.
        String orgType = null;
        ItemSummary organizationModel = getTokenManager().getSelectedCatalog(internal);
        if (organizationModel != null) {
            orgType = organizationModel.getHref();
        }
        sharedLibService.getCatalogItemsByCategory(orgType, null, 1, 0, callback);
    }

    private CatalogApi getSharedLibraryService() {
        return (CatalogApi) sharedLibraryService.getValue();
    }

    /**
     * Public, unlike the service getter; every call returns the same lazily created UserStore.
     */
    public final UserStore getTokenManager() {
        return (UserStore) tokenManager.getValue();
    }
}
