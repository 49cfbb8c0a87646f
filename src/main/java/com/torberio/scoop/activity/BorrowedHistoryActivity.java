/*
 * Lists the user's borrowing history page by page, driven by a BorrowedHistoryViewModel that is
 * created lazily through ViewModelProviders and attached as a lifecycle observer. onCreate binds
 * the layout. setupViews then builds the adapter and a scroll listener that asks the view model
 * for more items, and observeViewModel subscribes to the loading, item, error and request state
 * LiveData. Each emitted page is appended to the adapter and resets the scroll listener, and the
 * binding's isEmpty flag is recomputed from the adapter's items. Tapping an item opens
 * DetailActivity; a review request starts AddReviewActivity for request code 11, and a successful
 * result marks the item reviewed.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityBorrowedHistoryBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.torberio.scoop.viewmodel.BorrowedHistoryViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ActivityNavigator;
import unnamed.AppResources;
import unnamed.BorrowedHistoryAdapter;
import unnamed.CatalogConstants;
import unnamed.AppUtilsKt;
import unnamed.LoadMoreScrollListener;

/**
 * Activity for borrowed history
 */
public final class BorrowedHistoryActivity extends BaseActivity {
    /**
     * Assigned in the constructor with an inner loader; Kotlin's lazy invokes it once, on the
     * first getViewModel call.
     */
    private final Lazy viewModelLazy;
    private BorrowedHistoryAdapter borrowedHistoryAdapter;
    private LoadMoreScrollListener loadMoreScroll;
    private ActivityBorrowedHistoryBinding binding;
    private HashMap viewCache;
    /**
     * Instance of the empty Kotlin companion; it carries no members.
     */
    public static final BorrowedHistoryActivity.Companion Companion = new BorrowedHistoryActivity.Companion((DefaultConstructorMarker) null);
    
    public BorrowedHistoryActivity() {
        final class ViewModelLoader extends Lambda implements Function0 {
            
            @Override
            public Object invoke() {
                return loadViewModel();
            }
            
            public final BorrowedHistoryViewModel loadViewModel() {
                // ViewModelProviders.of scopes the view model to this activity, so repeated
                // lookups return the same instance.
                android.arch.lifecycle.ViewModel viewModel = ViewModelProviders.of((FragmentActivity) BorrowedHistoryActivity.this).get(BorrowedHistoryViewModel.class);
                return (BorrowedHistoryViewModel) viewModel;
            }
            
            ViewModelLoader() {
                super(0);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelLoader());
    }
    
    /**
     * Static accessors let the inner listener classes reach private state. The three below throw
     * UninitializedPropertyAccessException when read before their field has been assigned.
     */
    public static final BorrowedHistoryViewModel getViewModelOf(BorrowedHistoryActivity activity) {
        return activity.getViewModel();
    }
    
    public static final BorrowedHistoryAdapter getBorrowedHistoryAdapterOf(BorrowedHistoryActivity activity) {
        BorrowedHistoryAdapter adapter = activity.borrowedHistoryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borrowedHistoryAdapter");
        }
        return adapter;
    }
    
    public static final LoadMoreScrollListener getLoadMoreScrollOf(BorrowedHistoryActivity activity) {
        LoadMoreScrollListener scrollListener = activity.loadMoreScroll;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
        }
        return scrollListener;
    }
    
    public static final ActivityBorrowedHistoryBinding getBindingOf(BorrowedHistoryActivity activity) {
        ActivityBorrowedHistoryBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return binding;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate resets the unauthorized flag and runs the client manager check
        // before any view exists.
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_borrowed_history);
        ActivityBorrowedHistoryBinding binding = (ActivityBorrowedHistoryBinding) contentView;
        Intrinsics.checkExpressionValueIsNotNull(binding, "it");
        // Stored before setupViews, which reads the binding to set the initial empty state.
        this.binding = binding;
        // Added as a lifecycle observer before observeViewModel subscribes to the view model's
        // LiveData.
        this.getLifecycle().addObserver((LifecycleObserver) this.getViewModel());
        this.setupViews();
        this.observeViewModel();
    }
    
    private final void setupViews() {
        // The toolbar becomes the action bar. The up arrow enabled here is handled in
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) this.findCachedViewById(AppResources.ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence) this.getString(R.string.eperpus_title_borrowing_history));
        }
        
        final class ItemClickListener extends Lambda implements Function1 {
            
            @Override
            public Object invoke(Object p1) {
                this.onItemClick((String) p1);
                return Unit.INSTANCE;
            }
            
            public final void onItemClick(String catalogItemId) {
                // Passes the clicked id to DetailActivity under the catalog item type key and
                // fades between the screens.
                ActivityNavigator.startActivity((Activity) BorrowedHistoryActivity.this, (Class) DetailActivity.class, new Pair[] {TuplesKt.to(CatalogConstants.CatalogKeys.catalogItemType, catalogItemId)});
                BorrowedHistoryActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            
            ItemClickListener() {
                super(1);
            }
        }
        Function1 itemClickListener = new ItemClickListener();
        
        final class ReviewRequestListener extends Lambda implements Function3 {
            
            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                this.onReviewRequested((String) p1, (String) p2, (String) p3);
                return Unit.INSTANCE;
            }
            
            public final void onReviewRequested(String url, String catalogItemUrl, String title) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                Intrinsics.checkParameterIsNotNull(catalogItemUrl, "catalogItemUrl");
                Intrinsics.checkParameterIsNotNull(title, "title");
                // Request code 11 must match the check in onActivityResult. The borrowing and item
                // ids are taken from their URLs by urlToId and sent along with the title.
                ActivityNavigator.startActivityForResult((Activity) BorrowedHistoryActivity.this, (Class) AddReviewActivity.class, 11, new Pair[] {
                        TuplesKt.to("borrowingId", AppUtilsKt.urlToId(url)),
                        TuplesKt.to("itemId", AppUtilsKt.urlToId(catalogItemUrl)),
                        TuplesKt.to("itemTitle", title)});
            }
            
            ReviewRequestListener() {
                super(3);
            }
        }
        Function3 reviewRequestListener = (Function3) (new ReviewRequestListener());
        // The adapter receives both callbacks: item taps with a catalog item id, and review
        // requests with a borrowing URL, a catalog item URL and a title.
        this.borrowedHistoryAdapter = new BorrowedHistoryAdapter(itemClickListener, reviewRequestListener);
        DynamicRecyclerViewLinear dynamicRecyclerViewLinear = (DynamicRecyclerViewLinear) this.findCachedViewById(AppResources.ViewIds.recycler_view);
        DynamicRecyclerViewLinear recyclerView = dynamicRecyclerViewLinear;
        // If the layout has no recycler view, no adapter or scroll listener is attached.
        if (dynamicRecyclerViewLinear != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) this.borrowedHistoryAdapter);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setHasFixedSize(true);
            // The load-more listener is built on the layout manager the recycler view already has.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                Intrinsics.checkExpressionValueIsNotNull(layoutManager, "it");

                final class LoadMoreLoader extends Lambda implements Function0 {
                    
                    @Override
                    public Object invoke() {
                        this.loadMore();
                        return Unit.INSTANCE;
                    }
                    
                    public final void loadMore() {
                        // Each time the scroll listener fires, it asks the view model for the next
                        // part of the history; results arrive through the item observer.
                        BorrowedHistoryActivity.getViewModelOf(BorrowedHistoryActivity.this).getBorrowedHistory();
                    }
                    
                    LoadMoreLoader() {
                        super(0);
                    }
                }
                Function0 loadMoreAction = new LoadMoreLoader();
                this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreAction);
            }
            RecyclerView.OnScrollListener scrollListener = (RecyclerView.OnScrollListener) this.loadMoreScroll;
            recyclerView.addOnScrollListener(scrollListener);

        }
        
        ActivityBorrowedHistoryBinding bindingValue = this.binding;
        if (bindingValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        
        BorrowedHistoryAdapter adapter = this.borrowedHistoryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borrowedHistoryAdapter");
        }
        
        Collection items = (Collection) adapter.getItems();
        // The empty-state flag starts from the adapter's current items, where null or empty means
        // empty. This is the case right after the adapter is built.
        bindingValue.setIsEmpty(items == null || items.isEmpty());
        bindingValue = this.binding;
        if (bindingValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        
        // Applies the flag now instead of on the next frame.
        bindingValue.executePendingBindings();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 11 with data is handled. Other codes,
        // cancelled results and null data are ignored.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // A missing "itemId" extra gives 0, which is passed to markReviewed as is.
            long itemId = data.getLongExtra("itemId", 0L);
            String message = data.getStringExtra("message");
            // A missing "message" extra throws IllegalStateException here, before the toast is
            // shown.
            Intrinsics.checkExpressionValueIsNotNull(message, "message");
            Toast toast = Toast.makeText(this, (CharSequence) message, Toast.LENGTH_LONG);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
            BorrowedHistoryAdapter adapter = this.borrowedHistoryAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("borrowedHistoryAdapter");
            }

            // Updates the list entry for the id returned from AddReviewActivity.
            adapter.markReviewed(itemId);
        }
        
    }
    
    private final void observeViewModel() {
        BorrowedHistoryViewModel viewModel = this.getViewModel();
        viewModel.isLoading().observe(this, (new Observer() {
            
            @Override
            public void onChanged(Object p1) {
                this.handleLoading((Boolean) p1);
            }
            
            public final void handleLoading(Boolean isLoading) {
                // A null value is ignored. True shows BaseActivity's shared loading dialog, and
                // false hides it.
                if (isLoading != null) {
                    Intrinsics.checkExpressionValueIsNotNull(isLoading, "isLoading");
                    if (isLoading) {
                        BorrowedHistoryActivity.this.showLoading();
                    } else {
                        BorrowedHistoryActivity.this.hideLoading();
                    }
                }
                
            }
        }));
        viewModel.getBorrowedItemList().observe(this, (new Observer() {
            
            @Override
            public void onChanged(Object p1) {
                this.handleItems((List) p1);
            }
            
            public final void handleItems(List list) {
                BorrowedHistoryAdapter adapter = BorrowedHistoryActivity.getBorrowedHistoryAdapterOf(BorrowedHistoryActivity.this);
                Collection items = (Collection) adapter.getItems();
                // Each emission is treated as a new page and appended, not as a replacement; a
                // null list counts as empty. For example, with 10 items shown and a page of 5,
                // positions 10 to 14 are reported as inserted, while a null page inserts 0.
                Collection newItems = list != null ? (Collection) list : (Collection) new ArrayList();
                int start = items.size();
                items.addAll(newItems);
                adapter.notifyItemRangeInserted(start, newItems.size());
                // Resetting the scroll listener after each page lets it trigger the next load.
                BorrowedHistoryActivity.getLoadMoreScrollOf(BorrowedHistoryActivity.this).reset();
                ActivityBorrowedHistoryBinding binding = BorrowedHistoryActivity.getBindingOf(BorrowedHistoryActivity.this);
                Collection currentItems = (Collection) BorrowedHistoryActivity.getBorrowedHistoryAdapterOf(BorrowedHistoryActivity.this).getItems();
                // Recomputed after appending, so the empty state reflects the list as it now
                // stands.
                binding.setIsEmpty(currentItems == null || currentItems.isEmpty());
                BorrowedHistoryActivity.getBindingOf(BorrowedHistoryActivity.this).executePendingBindings();
            }
        }));
        viewModel.getErrorMessage().observe(this, (new Observer() {
            
            @Override
            public void onChanged(Object p1) {
                this.handleError((String) p1);
            }
            
            public final void handleError(String errorMessage) {
                // A non-null message is passed to showDialogNonCancel with the close label; null
                // is ignored.
                if (errorMessage != null) {
                    BorrowedHistoryActivity activity = BorrowedHistoryActivity.this;
                    Intrinsics.checkExpressionValueIsNotNull(errorMessage, "errorMessage");
                    String closeLabel = BorrowedHistoryActivity.this.getString(R.string.eperpus_btn_close);
                    Intrinsics.checkExpressionValueIsNotNull(closeLabel, "getString(R.string.eperpus_btn_close)");
                    AppUtilsKt.showDialogNonCancel((Activity) activity, errorMessage, closeLabel, null);
                }
                
            }
        }));
        viewModel.getRequestState().observe(this, (new Observer() {
            
            @Override
            public void onChanged(Object p1) {
                this.handleRequestState((RequestState) p1);
            }
            
            /**
             *
             * Handle for each result state
             */
            public final void handleRequestState(RequestState requestState) {
                if (requestState != null) {
                    // FAILURE shows a connection problem dialog with an OK label. UN_AUTHORIZED
                    // shows BaseActivity's unauthorized dialog, which appears at most once until
                    // onCreate runs again. Every other state, and null, does nothing.
                    switch (requestState) {
                        case FAILURE: {
                            BorrowedHistoryActivity activity = BorrowedHistoryActivity.this;
                            String msg = activity.getString(R.string.eperpus_message_connection_problem);
                            Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.eperp\u2026ssage_connection_problem)");
                            AppUtilsKt.showDialogNonCancel(activity, msg, activity.getString(R.string.eperpus_btn_ok), null);
                            break;
                        }
                        case UN_AUTHORIZED: {
                            BorrowedHistoryActivity activity = BorrowedHistoryActivity.this;
                            activity.showUnauthorizedDialog((Activity) activity);
                            break;
                        }
                        default:
                            break;
                    }
                }
                
            }
        }));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this;
        // The same screen name is sent to Firebase and to the analytics tracker each time the
        // activity resumes.
        AppUtilsKt.sendFirebaseScreenView(activity, "Borrowed History Screen", (String) null);
        this.trackScreen("Borrowed History Screen");
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        int itemId = item.getItemId();
        // When the selected item's id equals this constant, the activity finishes. The super call
        // still runs and supplies the return value.
        if (itemId == 16908332) {
            this.finish();
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    private final BorrowedHistoryViewModel getViewModel() {
        return (BorrowedHistoryViewModel) this.viewModelLazy.getValue();
    }
    
    /**
     * The same per-id view cache as in BaseActivity, with its own map.
     */
    @Override
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        
        return view;
    }
    
    /**
     * Kotlin companion object of this activity.
     */
    public static final class Companion {
        
        /**
         * Private constructor. The public one taking a DefaultConstructorMarker delegates to it,
         * and the static Companion field uses that one.
         */
        private Companion() {
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
