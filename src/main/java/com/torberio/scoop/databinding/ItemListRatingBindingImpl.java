/*
 * Binds a rating row from three nullable Integers. The total sets the progress bar maximum, the
 * count sets its progress and the count text, and the rating value sets the rating bar. Each
 * setter sets its own dirty bit and requests a rebind; executeBindings takes the bits under the
 * lock and unboxes each changed value, treating null as 0, before writing to the views.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Dirty bits: 0x1 is the count, 0x2 the rating value, 0x4 the total, and 0x8 is set by
 * invalidateAll.
 */
public class ItemListRatingBindingImpl extends ItemListRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here has an id without an expression, so no fixed slots are needed and the map
        // is null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemListRatingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout is at 0, the rating bar at 1, the progress bar at 2 and the
        // count text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root layout has no public field in the superclass, so it is kept in a private field
        // here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.rating.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches masks 0x9, 0xa and 0xc, so it forces every derived value and every
                // view write.
                mDirtyFlags = 0x8L;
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

    /**
     * Maps ids 7, 23 and 18 to the count, the rating value and the total; any other id returns
     * false. A non-Integer value for these ids throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                setCountRating((java.lang.Integer) variable);
            }
            else if (23 == variableId) {
                setRatingValue((java.lang.Integer) variable);
            }
            else if (18 == variableId) {
                setTotalRating((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCountRating(@Nullable java.lang.Integer CountRating) {
        this.mCountRating = CountRating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRatingValue(@Nullable java.lang.Integer RatingValue) {
        this.mRatingValue = RatingValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTotalRating(@Nullable java.lang.Integer TotalRating) {
        this.mTotalRating = TotalRating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Works like the other bindings, except that each of the three values has its own mask: 0x9
     * for the count, 0xa for the rating and 0xc for the total. Each mask includes the invalidate
     * bit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer countRating = mCountRating;
        int countRatingValue = 0;
        java.lang.String countRatingText = null;
        java.lang.Integer ratingValue = mRatingValue;
        int ratingValueValue = 0;
        java.lang.Integer totalRating = mTotalRating;
        int totalRatingValue = 0;

        // safeUnbox turns a null count into 0, so the text becomes "0"; a count of 5 gives
        // progress 5 and the text "5".
        if ((dirtyFlags & 0x9L) != 0) {



                // read countRating ?? 0
                countRatingValue = android.databinding.ViewDataBinding.safeUnbox(countRating);
                // read Integer.toString(countRating ?? 0)
                countRatingText = java.lang.Integer.toString(countRatingValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read ratingValue ?? 0
                ratingValueValue = android.databinding.ViewDataBinding.safeUnbox(ratingValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read totalRating ?? 0
                totalRatingValue = android.databinding.ViewDataBinding.safeUnbox(totalRating);
        }
        // setMax runs before setProgress. When both change, for example to a total of 200 and a
        // count of 150, raising the maximum first keeps the progress from being clamped to the old
        // maximum.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progress.setMax(totalRatingValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.progress.setProgress(countRatingValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, countRatingText);
        }
        // The integer rating is widened to float, so 4 becomes 4.0f; a null rating shows 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rating.setRating((float) ratingValueValue);
        }
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
