/*
 * Completes ActivityDetailBinding: it locates the eleven views of activity_detail, records which
 * inputs changed as bits in mDirtyFlags, and copies the stored values into the views when
 * executeBindings runs. Setters and invalidateAll only set bits and call requestRebind.
 * executeBindings takes and clears the bits in one locked step, so each recorded change is applied
 * once. Bit 0x1 stands for the visibility flag, 0x2 for the DetailItem and 0x4 for a full refresh,
 * which is why the checks test 0x5 and 0x6.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.DetailItem;

import unnamed.AppUtilsKt;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed; they are the
     * views that carry binding tags and are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.img_cover, 6);
        sViewsWithIds.put(R.id.btn_borrow, 7);
        sViewsWithIds.put(R.id.btn_watchlist, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.expandable_list_view, 10);
    }

    private final CoordinatorLayout mboundView0;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the slot array, covering the indices 0 to 10 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[7],
                (android.widget.Button) bindings[8], (com.torberio.scoop.widget.CustomExpandableListView) bindings[10],
                (com.github.snowdream.android.widget.SmartImageView) bindings[6], (android.widget.Button) bindings[4],
                (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[2], (android.widget.TextView) bindings[1],
                (android.support.v7.widget.Toolbar) bindings[5], (android.widget.TextView) bindings[3], (android.view.View) bindings[9]);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the lookup tags these views carried in the layout; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.openGramediaDigital.setTag(null);
        this.rating.setTag(null);
        this.textViewTitle.setTag(null);
        this.txtReviews.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the initial state (flag false, no
        // DetailItem) before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic set call by id: 14 reaches setIsOpenGDVisible and 22 reaches
     * setDetailItem, the same ids each setter passes to notifyPropertyChanged. Any other id stores
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setIsOpenGDVisible((boolean)variable);
        }
        else if (22 == variableId) {
            setDetailItem((com.torberio.scoop.model.DetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOpenGDVisible(boolean IsOpenGDVisible) {
        this.mIsOpenGDVisible = IsOpenGDVisible;
        // The bit is set under the same lock that executeBindings holds. A change that races with
        // a pass is therefore either read by that pass or kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDetailItem(DetailItem DetailItem) {
        this.mDetailItem = DetailItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits together. The values are read after the lock is released,
        // so a setter called in between sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int openGramediaDigitalVisibility = 0;
        java.lang.Float detailItemRatingAverage = null;
        java.lang.String detailItemTitle = null;
        java.lang.String androidStringZeroReviewDetailItemRatingTotalCount = null;
        java.lang.Integer detailItemRatingTotalCount = null;
        java.lang.String androidPluralsReviewCountDetailItemRatingTotalCountDetailItemRatingTotalCount = null;
        boolean isOpenGDVisible = mIsOpenGDVisible;
        boolean detailItemRatingTotalCountBoolean0 = false;
        com.torberio.scoop.model.DetailItem detailItem = mDetailItem;
        com.torberio.scoop.model.Rating detailItemRating = null;

        // Runs when the flag changed or on a full refresh (0x1 | 0x4 = 0x5). True gives VISIBLE
        // and false gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                    // read isOpenGDVisible ? android.view.View.VISIBLE : android.view.View.GONE
                    openGramediaDigitalVisibility = ((isOpenGDVisible) ? (android.view.View.VISIBLE):
                                                                  (android.view.View.GONE));
            }
        }
        // Runs when the DetailItem changed or on a full refresh (0x2 | 0x4 = 0x6). A null item or
        // rating leaves every value derived from it null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (detailItem != null) {
                        // read detailItem.title
                        detailItemTitle = detailItem.title;
                        // read detailItem.rating
                        detailItemRating = detailItem.rating;
                }


                if (detailItemRating != null) {
                        // read detailItem.rating.totalCount
                        detailItemRatingTotalCount = detailItemRating.getTotal();
                        // read detailItem.rating.average
                        detailItemRatingAverage = detailItemRating.getAverage();
                }


                // read safeUnbox(detailItem.rating.totalCount) == 0
                detailItemRatingTotalCountBoolean0 = (android.databinding.ViewDataBinding.safeUnbox(detailItemRatingTotalCount)) == (0);
            // safeUnbox turns a null total into 0, so a missing item or rating takes the
            // zero-review branch. Bits 0x40 (zero) and 0x20 (non-zero) exist only in this local
            // copy and choose which string is built. For example, a total of 3 sets 0x20, and the
            // plural text is formatted with quantity 3.
            if((dirtyFlags & 0x6L) != 0) {
                if(detailItemRatingTotalCountBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Reached only when the total is non-null and non-zero, so intValue() never sees null
            // here. The count serves as both the plural quantity and the format argument.
            if ((dirtyFlags & 0x20L) != 0) {

                    // read @plurals/review_count {detailItem.rating.totalCount}
                    androidPluralsReviewCountDetailItemRatingTotalCountDetailItemRatingTotalCount = txtReviews.getResources().getQuantityString(R.plurals.review_count, detailItemRatingTotalCount.intValue(), detailItemRatingTotalCount);
            }


            // The zero_review string still receives the total as its format argument, and that
            // total may be null.
            if ((dirtyFlags & 0x40L) != 0) {

                    // read @string/zero_review {detailItem.rating.totalCount}
                    androidStringZeroReviewDetailItemRatingTotalCount = txtReviews.getResources().getString(R.string.zero_review, detailItemRatingTotalCount);
            }
        }
        // Views are written only after every value is computed, and only for the groups whose bits
        // are set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.openGramediaDigital.setVisibility(openGramediaDigitalVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // bindRating receives the average, which is null when the item or its rating is
                // missing.
                AppUtilsKt.bindRating(this.rating, detailItemRatingAverage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, detailItemTitle);
                // Exactly one of the two review strings was built above, selected by this same
                // boolean.
                if(detailItemRatingTotalCountBoolean0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.txtReviews, androidStringZeroReviewDetailItemRatingTotalCount);
                }
                else
                {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.txtReviews, androidPluralsReviewCountDetailItemRatingTotalCountDetailItemRatingTotalCount);
                }
        }
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
