/*
 * Drives the rating and review screen from a single isEmpty flag, which switches between the app
 * bar and the TextView in slot 2. setIsEmpty sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings recomputes both visibilities when either bit is present and applies them. The
 * other views are only located and exposed.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityRatingReviewBindingImpl extends ActivityRatingReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 3 to 13. Slots 0 (root), 1 (app bar) and 2 (the empty-state text) are
        // found by tag, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.txtRatingValue, 4);
        sViewsWithIds.put(R.id.txtTotalRating, 5);
        sViewsWithIds.put(R.id.ratingValue, 6);
        sViewsWithIds.put(R.id.topSeparator, 7);
        sViewsWithIds.put(R.id.rvRating, 8);
        sViewsWithIds.put(R.id.middleSeparator, 9);
        sViewsWithIds.put(R.id.txtReview, 10);
        sViewsWithIds.put(R.id.bottomSeparator, 11);
        sViewsWithIds.put(R.id.swipeRefresh, 12);
        sViewsWithIds.put(R.id.rvReviews, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ActivityRatingReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRatingReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (View) bindings[11]
            , (Guideline) bindings[3]
            , (View) bindings[9]
            , (MaterialRatingBar) bindings[6]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[12]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes it, so
                // both visibilities are set on the first bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id handled for isEmpty. A null value fails when it is unboxed to boolean.
        if (16 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        // Stored before the flag is set, so the next executeBindings reads the new value.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (the count is 0), so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int appBarLayoutVisibility = 0;
        int mboundView2Visibility = 0;

        // For example, isEmpty true gives 0 (VISIBLE) for the text and 8 (GONE) for the app bar.
        // isEmpty false gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // the empty-state text is shown and the app bar hidden when empty
            mboundView2Visibility = isEmpty ? 0 : 8;
            appBarLayoutVisibility = isEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together, so exactly one of them is visible at a time.
            this.appBarLayout.setVisibility(appBarLayoutVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
        flag 2 (0x4L): isEmpty false
        flag 3 (0x8L): isEmpty true
        flag 4 (0x10L): isEmpty false
        flag 5 (0x20L): isEmpty true
    flag mapping end*/
}
