/*
 * Shows a list of category names to pick from and hands the pick back to the screen that launched
 * this one. onCreate gets the view model and sets the layout. setupView then builds the adapter
 * and starts the load, and observeViewModel subscribes to the loading, list, unauthorized and
 * failure streams. The adapter therefore exists before any list observer reaches it through
 * getRecyclerAdapter. The internal-mode flag is read lazily from the launching intent and feeds
 * the stored-selection lookup, the load request and the result. Picking a row saves it, sets a
 * RESULT_OK result and closes the screen.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.torberio.scoop.viewmodel.CategoryViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.AppResources;
import unnamed.AppUtilsKt;
import unnamed.CategoryAdapter;
import unnamed.CategoryPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class CategoryActivity extends BaseActivity
{
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate before anything else reads it; each read checks for null and throws the
     * uninitialized-property exception rather than failing later.
     */
    private CategoryViewModel viewModel;
    private CategoryAdapter recyclerAdapter;
    /**
     * Maps a view id to the view found for it; created on the first findCachedViewById call.
     */
    private HashMap viewCache;
    /**
     * Holds the internal-mode flag, computed at most once, on the first isInternal call.
     */
    private final Lazy isInternalLazy;

    /**
     * The lazy keeps the intent read out of construction, because the activity is not yet attached
     * and has no intent while it is being built.
     */
    public CategoryActivity() {
        // Reads the "is_internal" flag from the launching intent on first access.
        final class IsInternalInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return readIsInternal();
            }

            public final boolean readIsInternal() {
                // A launch without the extra counts as not internal.
                return CategoryActivity.this.getIntent().getBooleanExtra("is_internal", false);
            }

            IsInternalInitializer() {
                super(0);
            }
        }
        isInternalLazy = LazyKt.lazy(new IsInternalInitializer());
    }

    /**
     * Lets the selection callback reach the private isInternal of the outer activity.
     */
    public static final boolean checkInternal(CategoryActivity activity) {
        return activity.isInternal();
    }

    /**
     * Throws if called before setupView has created the adapter; the list and failure observers
     * rely on setupView having run first.
     */
    public static final CategoryAdapter getRecyclerAdapter(CategoryActivity activity) {
        CategoryAdapter adapter = activity.recyclerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
        }

        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The provider returns the same view model across configuration changes, so its live data
        // can hand the last list to the observers of a recreated screen.
        ViewModel model = ViewModelProviders.of((FragmentActivity) this).get(CategoryViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th\u2026oryViewModel::class.java)");
        this.viewModel = (CategoryViewModel) model;
        // The layout must be in place before setupView, because every view lookup below runs
        // against it.
        DataBindingUtil.setContentView(this, com.torberio.eperpuswl.id.btpn.R.layout.activity_categories);
        this.setupView();
        this.observeViewModel();
    }

    private final void setupView() {
        setSupportActionBar((Toolbar) this.findCachedViewById(AppResources.Id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            Intrinsics.checkExpressionValueIsNotNull(actionBar, "it");
            actionBar.setTitle((CharSequence) this.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_title_category));
        }

        // Moves focus to the top-category view when the screen opens.
        View topCategory = this.findCachedViewById(AppResources.Id.pd_top_cat);
        if (topCategory != null) {
            topCategory.requestFocus();
        }

        CardView categoryArea = (CardView) this.findCachedViewById(AppResources.Id.act_category_area);
        if (categoryArea != null) {
            // The category card stays hidden and the spinner runs until the first list arrives.
            categoryArea.setVisibility(View.GONE);
        }

        ProgressBar progressBar = (ProgressBar) this.findCachedViewById(AppResources.Id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }

        Context context = this;
        // The stored selection for the current mode goes to the adapter, so the list starts with
        // that category as the current choice.
        String selectedCategory = CategoryPreferences.getSelectedCategory(context, this.isInternal());
        // Stores the picked category and returns it to the caller.
        final class CategorySelectedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object category) {
                invoke((String) category);
                return Unit.INSTANCE;
            }

            public final void invoke(String category) {
                CategoryActivity activity = CategoryActivity.this;
                // The choice is saved under the same mode flag that was used to read the earlier
                // selection, so each mode keeps its own choice.
                CategoryPreferences.setSelectedCategory(category, (Context) activity, CategoryActivity.checkInternal(activity));
                CategoryActivity.this.setResult(RESULT_OK,
                        new Intent().putExtra("selected_category", category)
                        .putExtra("is_internal", CategoryActivity.checkInternal(CategoryActivity.this)));
                CategoryActivity.this.finish();
            }

            CategorySelectedCallback() {
                super(1);
            }
        }
        this.recyclerAdapter = new CategoryAdapter(selectedCategory, (Function1) new CategorySelectedCallback());
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(AppResources.Id.rv_categories);
        if (recyclerView != null) {
            // Lets the list scroll together with its enclosing scrolling container instead of on
            // its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(context));
            CategoryAdapter adapter = this.recyclerAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            }

            recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        }

        CategoryViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Runs on every onCreate, including after recreation; the list observer replaces the
        // adapter contents, so a second load does not add duplicate rows.
        model.loadCategories(this.isInternal());
    }

    private final void observeViewModel() {
        CategoryViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        MutableLiveData<Boolean> isLoading = model.getIsLoading();
        LifecycleOwner owner = this;
        isLoading.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.updateProgress((Boolean) value);
            }

            // A null or false value hides the bar (8 is GONE) and true shows it (0 is VISIBLE), so
            // the bar set up in setupView disappears on the first false.
            public final void updateProgress(Boolean isLoading) {
                ProgressBar progressBar = (ProgressBar) CategoryActivity.this.findCachedViewById(AppResources.Id.progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(isLoading != null && isLoading.booleanValue() ? 0 : 8);
                }
            }
        });
        model.getListCategory().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.showCategories((List) value);
            }

            // A null list is ignored, so the adapter and the card keep what they had. For example,
            // ["News", "Sport"] becomes ["All categories", "News", "Sport"] in the adapter, and
            // the card is shown.
            public final void showCategories(List<String> resultCategory) {
                if (resultCategory != null) {
                    String allCategories = CategoryActivity.this.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_btn_all_categories);
                    Intrinsics.checkExpressionValueIsNotNull(allCategories, "getString(R.string.eperpus_btn_all_categories)");
                    // Puts the "all categories" entry at the front of a copy of the list received
                    // from the view model, so a list delivered again gets it only once.
                    resultCategory = new ArrayList<>(resultCategory);
                    resultCategory.add(0, allCategories);
                    CategoryAdapter adapter = CategoryActivity.getRecyclerAdapter(CategoryActivity.this);
                    List<String> categories = adapter.getCategories();
                    Intrinsics.checkExpressionValueIsNotNull(resultCategory, "resultCategory");
                    Collection<String> collection = (Collection) resultCategory;
                    // Replaces what the adapter holds, so a list loaded again after the screen is
                    // recreated is not shown twice.
                    categories.clear();
                    categories.addAll(collection);
                    adapter.notifyDataSetChanged();
                    CardView categoryArea = (CardView) CategoryActivity.this.findCachedViewById(AppResources.Id.act_category_area);
                    if (categoryArea != null) {
                        categoryArea.setVisibility(collection.isEmpty() ? 8 : 0);
                    }
                }
            }
        });
        model.getUnAuthorized().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleUnauthorized((Boolean) value);
            }

            // Only an explicit true opens the dialog; null and false do nothing.
            public final void handleUnauthorized(Boolean isUnauthorized) {
                if (isUnauthorized != null && isUnauthorized) {
                    CategoryActivity.this.showUnauthorizedDialog((Activity) CategoryActivity.this);
                }
            }
        });
        model.getIsFailure().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.resetCategories((Boolean) value);
            }

            // On failure, puts the "all categories" entry in front of whatever the adapter already
            // holds, so an empty adapter becomes a single "all categories" row and the card is
            // shown. Null or false leaves the list alone.
            public final void resetCategories(Boolean isFailure) {
                if (isFailure != null && isFailure) {
                    CategoryAdapter adapter = CategoryActivity.getRecyclerAdapter(CategoryActivity.this);
                    List<String> categories = adapter.getCategories();
                    String allCategories = CategoryActivity.this.getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_btn_all_categories);
                    Intrinsics.checkExpressionValueIsNotNull(allCategories, "getString(R.string.eperpus_btn_all_categories)");
                    categories.add(0, allCategories);
                    adapter.notifyDataSetChanged();
                    CardView categoryArea = (CardView) CategoryActivity.this.findCachedViewById(AppResources.Id.act_category_area);
                    if (categoryArea != null) {
                        categoryArea.setVisibility(((Collection) adapter.getCategories()).isEmpty() ? 8 : 0);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, with no screen class name, and also reports the
        // screen through the base class.
        AppUtilsKt.sendFirebaseScreenView(this, "Category Screen", (String) null);
        this.trackScreen("Category Screen");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The toolbar's up arrow closes the screen like Back, without setting a result.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen underneath, while this one fades out. Because
        // the override sits in finish, it also covers the close after a category is picked.
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    private final boolean isInternal() {
        // The first call runs the initializer against the intent; later calls return the cached
        // Boolean.
        return (Boolean) this.isInternalLazy.getValue();
    }

    // Looks up views by id once and caches them.
    @Override
    public View findCachedViewById(int id) {
        // A null lookup is cached too, but the get still yields null, so a missing id is searched
        // again on every call until its view exists.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
