/*
 * Lists the user's watchlist in a grid and routes taps and menu choices to a WatchItemViewModel.
 * The view model is built lazily through ViewModelFactory and registered as a lifecycle observer.
 * It is then watched through four LiveData streams: the loading flag, the list, the request state
 * and the borrow error. Borrow and remove return nothing; their outcome reaches the screen only
 * through those observed streams. setupViews must run before observeViewModel, because the list
 * observer writes into watchlistAdapter.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.viewmodel.WatchItemViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityNavigator;
import unnamed.AppUtilsKt;
import unnamed.CatalogConstants;
import unnamed.GridSpacingItemDecoration;
import unnamed.ViewModelComponentImpl;
import unnamed.WatchlistAdapter;

/**
 * The watchlist ("notify me") screen: the books the user waits for, each with a menu to borrow
 * it (shown while a copy is available) or to remove it; a tap opens the book's detail.
 */
public final class WatchlistActivity extends BaseActivity {

    /**
     * Null until setupViews assigns it; the list observer and onMenuClicked both use it
     * afterwards.
     */
    private WatchlistAdapter watchlistAdapter;
    /**
     * Created on the first getViewModel call and then reused; the provider returns the instance
     * already kept for this activity, so the factory runs only when none exists.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }

        public final WatchItemViewModel createViewModel() {
            WatchlistActivity activity = WatchlistActivity.this;
            ViewModel model = ViewModelProviders
                    .of(activity, (ViewModelProvider.Factory) new ViewModelFactory(WatchItemViewModel.class, activity))
                    .get(WatchItemViewModel.class);
            // Throws if get returned null; the string only labels that failure.
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            return (WatchItemViewModel) model;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept; views are looked up later with findCachedViewById.
        DataBindingUtil.setContentView(this, R.layout.activity_watchlist);
        // The view model loads the list on ON_CREATE and cancels its calls on ON_DESTROY.
        getLifecycle().addObserver((LifecycleObserver) getViewModel());
        setupViews();
        observeViewModel();
    }

    private final void setupViews() {
        // The layout's toolbar must become the action bar first, or getSupportActionBar on the
        // next line would not return it.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle((CharSequence) getString(R.string.eperpus_title_watchlist));
        }
        // The first callback receives the item and the chosen menu id; the second receives a plain
        // tap on an item.
        watchlistAdapter = new WatchlistAdapter(new Function2<WatchlistItemSummary, Integer, Unit>() {
            @Override
            public Unit invoke(WatchlistItemSummary summary, Integer itemId) {
                WatchlistActivity.this.onMenuClicked(summary, itemId.intValue());
                return Unit.INSTANCE;
            }
        }, new Function1<WatchlistItemSummary, Unit>() {
            @Override
            public Unit invoke(WatchlistItemSummary summary) {
                // Only the item's href is passed on, under the catalogItemType key.
                ActivityNavigator.startActivity(WatchlistActivity.this, DetailActivity.class, new Pair[]{
                        TuplesKt.to(CatalogConstants.CatalogKeys.catalogItemType, summary.href)});
                // Replaces the default transition with a fade for the detail screen.
                WatchlistActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return Unit.INSTANCE;
            }
        });
        // The same span count feeds both the layout manager and the spacing decoration, so the
        // gaps line up with the columns.
        int spanCount = AppUtilsKt.autoGridSpanSize(this, 180.0F);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_watchlist);
        // Without rv_watchlist the grid is never set up, but the adapter still exists for the
        // observers.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
            recyclerView.setAdapter(watchlistAdapter);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, AppUtilsKt.dpToPx(16), true));
        }
    }

    /**
     * The chosen item is handed to the view model first; borrow and remove act on it.
     */
    private final void onMenuClicked(WatchlistItemSummary summary, int menuItemId) {
        // The popup is closed before any action, so it does not stay open while a request runs.
        watchlistAdapter.dismissPopupMenu();
        getViewModel().setWatchListItemData(summary);
        // Any other menu id only stores the item and does nothing more.
        if (menuItemId == R.id.borrow_item) {
            getViewModel().borrowItem();
        } else if (menuItemId == R.id.remove_item) {
            getViewModel().removeFromWatchList();
        }
    }

    private final void observeViewModel() {
        WatchItemViewModel viewModel = getViewModel();
        viewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // A null value counts as not loading, so the loading view is hidden.
                if (value != null && value.booleanValue()) {
                    WatchlistActivity.this.showLoading();
                } else {
                    WatchlistActivity.this.hideLoading();
                }
            }
        });
        viewModel.getListWatchlistItemSummary().observe(this, new Observer<List<WatchlistItemSummary>>() {
            @Override
            public final void onChanged(List<WatchlistItemSummary> list) {
                // Each answer is the whole list, so it replaces what is shown.
                List<WatchlistItemSummary> items = WatchlistActivity.this.watchlistAdapter.getItems();
                // The adapter's own list is edited in place, which is why notifyDataSetChanged is
                // needed below.
                items.clear();
                // A null list leaves the adapter empty, so the empty text is shown.
                if (list != null) {
                    items.addAll(list);
                }
                WatchlistActivity.this.watchlistAdapter.notifyDataSetChanged();
                View empty = WatchlistActivity.this.findCachedViewById(R.id.txt_empty);
                if (empty != null) {
                    empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState state) {
                if (state == null) {
                    return;
                }
                // Unauthorized gets its own dialog, and both failure kinds share the
                // connection-problem message; every other state is ignored.
                switch (state) {
                    case UN_AUTHORIZED:
                        WatchlistActivity.this.showUnauthorizedDialog(WatchlistActivity.this);
                        return;
                    case FAILURE:
                    case RESPONSE_FAILURE:
                        WatchlistActivity.this.showMessageDialog((String) null,
                                WatchlistActivity.this.getString(R.string.eperpus_message_connection_problem));
                        return;
                    default:
                }
            }
        });
        viewModel.getErrorBorrowMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // Null messages are skipped; others appear in a dialog with no title.
                if (message != null) {
                    WatchlistActivity.this.showMessageDialog((String) null, message);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Watchlist Screen");
        AppUtilsKt.sendFirebaseScreenView(this, "Watchlist Screen", (String) null);
    }

    private final WatchItemViewModel getViewModel() {
        return (WatchItemViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds only WatchItemViewModel, taken from ViewModelComponent. Any other class throws
     * IllegalArgumentException.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        /**
         * The only class create accepts; activity is stored but create does not read it.
         */
        final Class viewModelClass;
        final FragmentActivity activity;

        public ViewModelFactory(Class viewModelClass, FragmentActivity activity) {
            this.viewModelClass = viewModelClass;
            this.activity = activity;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Exact class equality: a subclass or any other class falls through to the exception.
            if (modelClass.equals(viewModelClass)) {
                return (T) ViewModelComponentImpl.create().getWatchItemViewModel();
            }
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
    }
}
