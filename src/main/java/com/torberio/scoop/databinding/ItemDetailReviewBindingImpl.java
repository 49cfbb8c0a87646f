/*
 * Implements the review-section binding by tracking changed inputs in a bit mask and applying only
 * the affected view updates when executeBindings runs. Each setter stores its value, sets its bit
 * (0x1 for the empty flag, 0x2 for the count), notifies observers and requests a rebind.
 * invalidateAll sets 0x4, which both update masks test, so the first pass refreshes everything.
 * The empty flag switches visibility between the description text and the four review widgets, and
 * the count is formatted into the show-all text.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

public class ItemDetailReviewBindingImpl extends ItemDetailReviewBinding {

    /**
     * Both tables are null, so mapBindings finds views only by their binding tags, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Six slots: the root at index 0 and the five tagged views at 1 through 5.
     */
    public ItemDetailReviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices follow the layout's tag numbers: description 1, title 2, pager 3, indicator 4,
     * show-all 5. Each cast depends on that numbering.
     */
    private ItemDetailReviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torberio.scoop.view.WrapContentViewPager) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.itsronald.widget.ViewPagerIndicator) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Binding tags are cleared once lookup is done, so the views carry no leftover tag values.
        this.mboundView0.setTag(null);
        this.reviewPager.setTag(null);
        this.textViewDescription.setTag(null);
        this.titleReview.setTag(null);
        this.txtShowAllReviews.setTag(null);
        this.viewPagerIndicator.setTag(null);
        setRootTag(root);
        // Queues the first full bind before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both the 0x5 and 0x6 masks in executeBindings, so a full
                // invalidate recomputes visibility and text together.
                mDirtyFlags = 0x4L;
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
     * Id 5 maps to the empty flag and id 8 to the review count, the same ids the setters notify.
     * Any other id returns false. A null passed for id 5 fails unboxing with a
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setIsEmptyReview((boolean) variable);
        }
        else if (8 == variableId) {
            setReviewCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmptyReview(boolean IsEmptyReview) {
        this.mIsEmptyReview = IsEmptyReview;
        synchronized(this) {
            // Sets bit 0x1 under the lock, so it cannot interleave with executeBindings reading
            // and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setReviewCount(@Nullable java.lang.Integer ReviewCount) {
        this.mReviewCount = ReviewCount;
        synchronized(this) {
            // Sets bit 0x2, which only the text branch tests, so a count change leaves visibility
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setter that runs during binding marks
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyReview = mIsEmptyReview;
        java.lang.Integer reviewCount = mReviewCount;

        int descriptionVisibility = 0;
        int reviewsVisibility = 0;
        java.lang.String txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount = null;

        // Runs when the empty flag changed (0x1) or after a full invalidate (0x4). Example: after
        // setIsEmptyReview(true) alone the mask is 0x1. The description becomes VISIBLE, and the
        // pager, title, show-all text and indicator become GONE. The 0x6 text branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyReview) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read descriptionVisibility = (isEmptyReview) ? VISIBLE : GONE
                descriptionVisibility = (isEmptyReview) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read reviewsVisibility = (isEmptyReview) ? GONE : VISIBLE
                reviewsVisibility = (isEmptyReview) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs for a count change (0x2) or a full invalidate. The count is passed as a format
        // argument to R.string.eperpus_count_review, using the show-all view's resources.
        if ((dirtyFlags & 0x6L) != 0) {



                // read @string/eperpus_count_review, reviewCount)
                txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount = ((this.txtShowAllReviews.getResources().getString(R.string.eperpus_count_review, reviewCount)));
        }
        // Views are assigned only after every value is computed, and each assignment uses the same
        // mask as its computation, so unaffected views are not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.reviewPager.setVisibility(reviewsVisibility);
            this.textViewDescription.setVisibility(descriptionVisibility);
            this.titleReview.setVisibility(reviewsVisibility);
            this.txtShowAllReviews.setVisibility(reviewsVisibility);
            this.viewPagerIndicator.setVisibility(reviewsVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtShowAllReviews, txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
