/*
 * Binds one review to a list row. The review's date, text, rating and email go into the row's text
 * views and rating bar, and the body text view is hidden when the review text is null. The
 * constructor locates the views and calls invalidateAll so the first pass fills everything.
 * setReview records a change bit and asks for a rebind. executeBindings then reads and clears the
 * bits under the instance lock, and writes to the views only when the review bit or the
 * full-refresh bit is set.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

public class ItemListReviewsBindingImpl extends ItemListReviewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the report view is found by its id. It lands in slot 5 of the bindings array, and
        // no expression writes to it, so its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtReportReview, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemListReviewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0, the four bound views at 1 to 4, and the report view
        // at 5. mapBindings fills them before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListReviewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing these tags removes the markers mapBindings used to place each bound view in the
        // array.
        this.detailReview.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rating.setTag(null);
        this.txtDate.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the full-refresh bit alone. That bit passes the 0x3 mask in
     * executeBindings, so the next pass rewrites all five view properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 9 is the review variable, so setVariable(9, r) acts like setReview(r). Any other id
     * returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setReview((com.torberio.scoop.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable com.torberio.scoop.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and zeroing the bits under the lock means a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewReviewDate = null;
        com.torberio.scoop.model.Review review = mReview;
        java.lang.String reviewReview = null;
        float reviewRating = 0f;
        boolean reviewReviewNotNull = false;
        java.lang.String reviewEmail = null;
        int reviewReviewNotNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null review keeps every default: null strings, a 0f rating and
                // reviewReviewNotNull false, so the body view gets View.GONE. For example, text
                // "Good" makes the body VISIBLE, while null text hides it even though date, rating
                // and email are still written.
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


                // read review.review != null
                reviewReviewNotNull = reviewReview != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewReviewNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read review.review != null ? View.VISIBLE : View.GONE
                reviewReviewNotNullViewVISIBLEViewGONE = ((reviewReviewNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailReview, reviewReview);
            this.detailReview.setVisibility(reviewReviewNotNullViewVISIBLEViewGONE);
            this.rating.setRating(reviewRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, reviewReviewDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, reviewEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
        flag 2 (0x4L): review.review != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): review.review != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
