/*
 * Shows a swipeable preview of pages whose strings arrive in the "pref.detail" intent extra, under
 * a toolbar titled with the current page and the total. onCreate stores the list in pages and
 * hands it to setupPager. setupPager builds the adapter and registers this activity both as the
 * pager's page-change listener and as the adapter's click callback. Selecting a page rewrites the
 * title from pages, and tapping an item hides or shows the app bar with a transition. Back and the
 * toolbar home button both finish with RESULT_OK.
 */
package com.torberio.scoop.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torberio.eperpuswl.id.btpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.AppResources;
import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.PreviewPagerAdapter;
import unnamed.ProgressCallback;
import kotlin.jvm.internal.StringCompanionObject;

public final class PreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ProgressCallback {

    /**
     * Non-null once onCreate has run, since a missing extra becomes an empty list; onPageSelected
     * reads its size.
     */
    private List<String> pages;
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        setContentView(R.layout.activity_preview);
        // The app bar and the toolbar get the same black_color_with_opacity colour.
        AppBarLayout appBar = (AppBarLayout) findCachedViewById(AppResources.ViewIds.appbar);
        if (appBar != null) {
            appBar.setBackgroundColor(ContextCompat.getColor(this, (int) R.color.black_color_with_opacity));
        }
        Toolbar toolbar = (Toolbar) findCachedViewById(AppResources.ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, (int) R.color.black_color_with_opacity));
        }
        // With no extra, pages becomes an empty list. The pager then gets an adapter with nothing
        // in it, and the title reads page 1 of 0.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("pref.detail");
        this.pages = stringArrayListExtra != null
                ? (List<String>) stringArrayListExtra
                : (List<String>) CollectionsKt.<String>emptyList();
        setupPager(this.pages);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("Preview Page");
    }

    private final void setupPager(List<String> pages) {
        // The toolbar must become the support action bar before getSupportActionBar can return it.
        // If there is none, the up-button flags and the title are skipped.
        setSupportActionBar((Toolbar) findCachedViewById(AppResources.ViewIds.toolbar));
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
            }
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
            }
        }
        // onCreate never passes null, so this return does not happen on that path.
        if (pages == null) {
            return;
        }
        PreviewPagerAdapter adapter = new PreviewPagerAdapter((List) pages);
        // Taps on pages reach onItemClicked, which toggles the app bar.
        adapter.setClickListener(this);
        ViewPager pager = (ViewPager) findCachedViewById(AppResources.ViewIds.viewpager);
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        ViewPager pagerForListener = (ViewPager) findCachedViewById(AppResources.ViewIds.viewpager);
        if (pagerForListener != null) {
            pagerForListener.addOnPageChangeListener((ViewPager.OnPageChangeListener) this);
        }
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(R.string.preview_toolbar_title);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.preview_toolbar_title)");
            // The title starts at page 1. With 5 pages, the format receives 1 and 5 and uses the
            // default locale; onPageSelected updates the first number later.
            titleBar.setTitle(String.format(string, new Object[]{Integer.valueOf(1), Integer.valueOf(pages.size())}));
        }
    }

    private final void toggleAppBar(ViewGroup container) {
        boolean currentlyVisible = true;
        AppBarLayout appBarLayout = (AppBarLayout) findCachedViewById(AppResources.ViewIds.appbar);
        // A missing app bar counts as hidden, so the toggle tries to show it.
        if (appBarLayout == null || appBarLayout.getVisibility() != View.VISIBLE) {
            currentlyVisible = false;
        }
        // This must run before the visibility change so the change is animated. INVISIBLE keeps
        // the bar's space in the layout.
        TransitionManager.beginDelayedTransition(container);
        AppBarLayout appBarLayout2 = (AppBarLayout) findCachedViewById(AppResources.ViewIds.appbar);
        if (appBarLayout2 != null) {
            appBarLayout2.setVisibility(currentlyVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getString(R.string.preview_toolbar_title);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.preview_toolbar_title)");
            // position starts at zero, so selecting the third of 5 pages gives position 2 and a
            // title built from 3 and 5.
            Object[] objArr = new Object[]{Integer.valueOf(position + 1), Integer.valueOf(pages.size())};
            actionBar.setTitle(String.format(string, Arrays.copyOf(objArr, objArr.length)));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch (item.getItemId()) {
            // The home arrow takes the same exit as back, so it also sets RESULT_OK; returning
            // true marks the item as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Finds the root container by id and animates the toggle within it.
        toggleAppBar((ConstraintLayout) findCachedViewById(AppResources.ViewIds.root_container));
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the toolbar home button, reports OK and finishes
        // without calling super.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache
                .get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache
                    .put(Integer.valueOf(i), view);
        }
        return view;
    }
}
