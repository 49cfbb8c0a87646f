/*
 * Drives a review pager page. The review's date, text, email and rating fill four views, and two
 * booleans control the visibility of the left and right arrows. Each setter sets its own dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the lock, computes
 * values, and writes only the groups of views whose bits, or the full-refresh bit, are set.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPagerReviewsBindingImpl extends ItemPagerReviewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemPagerReviewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all seven slots are filled from the markers on the bound
        // views. The root is at 0 and the six views are at 1 to 6, and every one of them has its
        // tag cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPagerReviewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[4]
            );
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.dateTime.setTag(null);
        this.detailReview.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.rating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, the full-refresh bit. It appears in the 0xf, 0x9, 0xa and 0xc masks, so
     * the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Ids 13, 15 and 9 select leftGone, rightGone and review, and any other id returns false. The
     * Boolean cast is unboxed, so a null value for id 13 or 15 throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setLeftGone((Boolean) variable);
        }
        else if (15 == variableId) {
            setRightGone((Boolean) variable);
        }
        else if (9 == variableId) {
            setReview((com.torberio.scoop.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs in its own bit (0x1 left, 0x2 right, 0x4 review) and notifies listeners of
     * its variable id. Bits from several setters accumulate until the next pass clears them.
     */
    @Override
    public void setLeftGone(boolean LeftGone) {
        this.mLeftGone = LeftGone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRightGone(boolean RightGone) {
        this.mRightGone = RightGone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setReview(@Nullable com.torberio.scoop.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewReviewDate = null;
        com.torberio.scoop.model.Review review = mReview;
        boolean leftGone = mLeftGone;
        java.lang.String reviewReview = null;
        int leftGoneViewGONEViewVISIBLE = 0;
        boolean rightGone = mRightGone;
        int rightGoneViewINVISIBLEViewVISIBLE = 0;
        float reviewRating = 0f;
        java.lang.String reviewEmail = null;

        // Both arrow visibilities are computed whenever any bit is set, but each arrow is written
        // only when its own bit or the full-refresh bit is present.
        if ((dirtyFlags & 0xfL) != 0) {


            // read leftGone ? View.GONE : View.VISIBLE
            leftGoneViewGONEViewVISIBLE = ((leftGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read rightGone ? View.INVISIBLE : View.VISIBLE
            rightGoneViewINVISIBLEViewVISIBLE = ((rightGone) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // A null review leaves null texts and a 0f rating, and these are still written to the four
        // views.
        if ((dirtyFlags & 0xcL) != 0) {



                if (review != null) {
                    // read review.reviewDate
                    reviewReviewDate = review.getReviewDate();
                    // read review.review
                    reviewReview = review.getReview();
                    // read review.rating
                    reviewRating = review.getRating();
                    // read review.email
                    reviewEmail = review.getEmail();
                }
        }
        // leftGone true gives View.GONE, so the left arrow is removed from layout. rightGone true,
        // further down, gives View.INVISIBLE, which hides the right arrow but keeps its space.
        if ((dirtyFlags & 0x9L) != 0) {

            this.arrowLeft.setVisibility(leftGoneViewGONEViewVISIBLE);
        }
        // Example: with dirtyFlags 0x2 only this write runs, because 0x2 & 0x9 and 0x2 & 0xc are
        // both 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.arrowRight.setVisibility(rightGoneViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, reviewReviewDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailReview, reviewReview);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, reviewEmail);
            this.rating.setRating(reviewRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftGone
        flag 1 (0x2L): rightGone
        flag 2 (0x4L): review
        flag 3 (0x8L): null
    flag mapping end*/
}
