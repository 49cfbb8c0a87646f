/*
 * Builds the home screen in onCreate from a data-bound layout, then wires four parts in order: the
 * tab pager, the search bar, the navigation drawer and the view-model observers. Typed text
 * becomes a suggestion request to LibraryViewModel for the catalog of the visible tab, and the
 * suggestions come back through LiveData into the search adapter. Submitted or picked queries go
 * into the search history and open SearchResultActivity. onActivityResult handles the screens
 * opened from here, reloading catalog lists, offering a review after reading, or showing a
 * message.
 */
package com.torberio.scoop.activity;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchHistoryTable;
import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ActivityLibraryBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.LibraryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityNavigator;
import unnamed.AppUtilsKt;
import unnamed.ReaderLauncher;
import unnamed.ItemSummary;
import unnamed.LibraryViewModelFactory;
import unnamed.TabPagerAdapter;

/**
 * Home screen after login: the catalog, organisation catalog and collection tabs, a search bar
 * that opens SearchResultActivity, and a drawer with profile, watchlist, borrowing history and
 * about. The tabs share one LibraryViewModel scoped to this activity.
 */
public final class LibraryActivity extends BaseActivity {

    /**
     * Set in onCreate. Every listener and observer reads views through it, so none of them may run
     * before onCreate.
     */
    private ActivityLibraryBinding binding;
    /**
     * isInternalTab also asks it whether the organisation tab exists.
     */
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Starts empty, and the suggestion observer refills it.
     */
    private SearchAdapter searchAdapter;
    /**
     * The text typed so far; the suggestions that arrive are filtered by it.
     */
    private String keyword = "";
    /**
     * Resolved on the first getViewModel call, in onCreate. ViewModelProviders keeps the instance
     * for this activity across configuration changes, so the factory builds one only when none
     * exists yet.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return createViewModel();
        }

        public final LibraryViewModel createViewModel() {
            LibraryActivity activity = LibraryActivity.this;
            ViewModel model = ViewModelProviders
                    .of(activity, (ViewModelProvider.Factory) new LibraryViewModelFactory(LibraryViewModel.class, activity))
                    .get(LibraryViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            return (LibraryViewModel) model;
        }
    });
    /**
     * The history table is opened only when the first query is saved.
     */
    private final Lazy historyLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new SearchHistoryTable((Context) LibraryActivity.this);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLibraryBinding it = (ActivityLibraryBinding) DataBindingUtil
                .setContentView(this, R.layout.activity_library);
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Must be set before the setup calls below, because all of them dereference binding.
        binding = it;
        // The collection tab reloads on ON_RESUME through the view model's lifecycle hook.
        getLifecycle().addObserver((LifecycleObserver) getViewModel());
        // setupTabs comes first because the search listeners call isInternalTab, which reads
        // tabPagerAdapter. observeViewModel comes last because its suggestion observer uses
        // searchAdapter.
        setupTabs();
        setupSearchView();
        setupDrawer();
        observeViewModel();
    }

    /**
     * The organisation tab is in the pager only when the user has an internal catalog
     * (TabPagerAdapter decides); the library tab is always first and the collection tab last.
     */
    private final void setupTabs() {
        tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        binding.viewpager.setAdapter(tabPagerAdapter);
        // With at most three tabs, a limit of 2 keeps every tab's page alive, so switching tabs
        // does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.tablayout.setupWithViewPager(binding.viewpager);
    }

    private final void setupSearchView() {
        searchAdapter = new SearchAdapter(this, (List<SearchItem>) new ArrayList<SearchItem>());
        searchAdapter.a(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's own text becomes the query, so a picked suggestion is searched
                // exactly as it is shown.
                TextView textView = (TextView) view.findViewById(R.id.textView);
                LibraryActivity.this.openSearchResult(textView.getText().toString());
            }
        });
        SearchView searchView = binding.searchViewLapism;
        searchView.setAdapter(searchAdapter);
        searchView.setVersion(SearchView.VERSION_TOOLBAR);
        searchView.setVersionMargins(SearchView.VERSION_MARGINS_TOOLBAR_BIG);
        searchView.setTextSize(16F);
        searchView.setHint((CharSequence) getString(R.string.eperpus_hint_search));
        searchView.setVoice(false);
        searchView.setTheme(SearchView.THEME_LIGHT, true);
        searchView.setShadowColor(ContextCompat.getColor(this, R.color.search_shadow_layout));
        searchView.setNavigationIcon(R.drawable.ic_menu);
        // The navigation icon of the search bar opens the drawer.
        searchView.setNavigationIconClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LibraryActivity.this.binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                LibraryActivity.this.openSearchResult(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank text sends no suggestion request.
                if (newText.trim().length() > 0) {
                    // keyword changes only for non-blank text, so it keeps the last non-blank
                    // value.
                    LibraryActivity.this.keyword = newText;
                    // The catalog is the one selected for the visible tab. With no catalog or no
                    // href, the keyword is still stored but no request is sent.
                    ItemSummary catalog = LibraryActivity.this.getTokenManager().getSelectedCatalog(LibraryActivity.this.isInternalTab());
                    if (catalog != null && catalog.getHref() != null) {
                        LibraryActivity.this.getViewModel().requestSuggestion(newText, catalog.getHref());
                    }
                }
                return true;
            }
        });
    }

    private final void setupDrawer() {
        binding.navigationDrawer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The drawer closes for every item, even one the switch below does not handle.
                LibraryActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
                switch (item.getItemId()) {
                    case R.id.nav_profile:
                        ActivityNavigator.startActivity(LibraryActivity.this, ProfileActivity.class, new Pair[0]);
                        return true;
                    case R.id.nav_watchlist:
                        ActivityNavigator.startActivity(LibraryActivity.this, WatchlistActivity.class, new Pair[0]);
                        return true;
                    case R.id.nav_borrowing_history:
                        ActivityNavigator.startActivity(LibraryActivity.this, BorrowedHistoryActivity.class, new Pair[0]);
                        return true;
                    case R.id.nav_about:
                        ActivityNavigator.startActivity(LibraryActivity.this, AboutActivity.class, new Pair[0]);
                        return true;
                    default:
                        // Returning false tells NavigationView that the item was not handled.
                        return false;
                }
            }
        });
    }

    private final void observeViewModel() {
        LibraryViewModel viewModel = getViewModel();
        viewModel.getListSuggestions().observe(this, new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> list) {
                // A null list leaves the current suggestions in place.
                if (list != null) {
                    ArrayList<SearchItem> items = new ArrayList<SearchItem>();
                    for (String suggestion : list) {
                        items.add(new SearchItem(suggestion));
                    }
                    LibraryActivity.this.searchAdapter.a(items);
                    // Filtering again by the latest keyword matters because a reply can arrive
                    // after the user has typed further.
                    LibraryActivity.this.searchAdapter.getFilter().filter(LibraryActivity.this.keyword);
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState state) {
                // Only UN_AUTHORIZED is acted on, through showUnauthorizedDialog from
                // BaseActivity, and every other state is ignored.
                if (state == RequestState.UN_AUTHORIZED) {
                    LibraryActivity.this.showUnauthorizedDialog(LibraryActivity.this);
                }
            }
        });
    }

    /**
     * The search covers the organisation catalog while its tab is showing, else the library
     * catalog. Each submitted or chosen keyword is kept in the search history.
     */
    private final void openSearchResult(String query) {
        ((SearchHistoryTable) historyLazy.getValue()).a(new SearchItem(query));
        // The query travels as the "keyword" extra. The catalog choice, taken at the moment of the
        // search, travels as "is_internal".
        ActivityNavigator.startActivity(this, SearchResultActivity.class, new Pair[]{
                TuplesKt.to("keyword", query),
                TuplesKt.to("is_internal", isInternalTab())});
        // Replaces the default activity animation with a fade for this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private final boolean isInternalTab() {
        // The first check stops a pager without the organisation tab from taking whatever tab sits
        // at that index for it.
        return tabPagerAdapter.isInternalContentEnabled()
                && binding.viewpager.getCurrentItem() == TabPagerAdapter.TabType.INTERNAL_CONTENT.getCode();
    }

    /**
     * Shows the library catalog tab; the collection tab's "borrow a book" button calls it when
     * the collection is empty.
     */
    public final void showLibraryTab() {
        binding.viewpager.setCurrentItem(TabPagerAdapter.TabType.LIBRARY.getCode());
    }

    /**
     * 100: CategoryActivity saved a new category; the tab that asked reloads from its first page.
     * 976/977: the reader, opened from the collection tab, offers a review when the book has none
     * yet. 11: the review screen's message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result without data changes nothing, whatever the request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 100:
                // The extra picks which list reloads, and a missing extra means the library
                // catalog.
                if (data.getBooleanExtra("is_internal", false)) {
                    getViewModel().getListInternalCatalogItem(true);
                } else {
                    getViewModel().getListCatalogItem(true);
                }
                return;
            case ReaderLauncher.REQUEST_READ_PDF:
            case ReaderLauncher.REQUEST_READ_OTHER:
                // A missing reviewStatus counts as false, so the dialog is offered. Missing ids
                // default to 0.
                if (!data.getBooleanExtra("reviewStatus", false)) {
                    AppUtilsKt.showDialogAddRatingReviews(this, data.getLongExtra("borrowingId", 0L),
                            data.getLongExtra("itemId", 0L), String.valueOf(data.getStringExtra("itemTitle"))).show();
                }
                return;
            case 11:
                // Shows the text the review screen returned, for a long duration.
                Toast.makeText(this, (CharSequence) data.getStringExtra("message"), Toast.LENGTH_LONG).show();
                return;
            // Unknown request codes end here with no action.
            default:
        }
    }

    /**
     * Back closes an open drawer first.
     */
    @Override
    public void onBackPressed() {
        // Back reaches BaseActivity's handling only when the drawer is already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen records the view again. Both
        // calls use the same screen name.
        trackScreen("Library Screen");
        AppUtilsKt.sendFirebaseScreenView(this, "Library Screen", (String) null);
    }

    private final LibraryViewModel getViewModel() {
        // The first call, in onCreate, creates the view model, and later calls return the same
        // one.
        return (LibraryViewModel) viewModelLazy.getValue();
    }
}
