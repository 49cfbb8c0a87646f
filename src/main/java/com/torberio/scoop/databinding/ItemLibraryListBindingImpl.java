/*
 * Implements the library-card binding with a dirty-bit mask. Bit 0x1 marks a new CatalogItem, 0x2
 * a new availability flag, and 0x4 a full invalidate that every branch of executeBindings also
 * tests. The item branch reads the counts, title, subtitle and rating from the CatalogItem,
 * formats the stock and review-count strings, and pushes them to the text views and the rating
 * adapter. The availability branch only shows or hides the overlay view. Any null along the chain
 * leaves the defaults (0 or null) in place.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.organization.CatalogItem;

import unnamed.AppUtilsKt;

public class ItemLibraryListBindingImpl extends ItemLibraryListBinding {

    /**
     * No included layouts. One view is found by id rather than by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cover_image has no binding expression, so it is located by id and placed in slot 7,
        // after the tagged slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Eight slots: seven tagged views at 0 to 6, plus the id-mapped cover image at 7.
     */
    public ItemLibraryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The card in slot 0 is also the layout root. Slot 4 is a text view with no public field, so
     * it is kept privately as mboundView4.
     */
    private ItemLibraryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Only tagged views are cleared. The cover image was found by id, so its tag is left
        // alone.
        this.bookCardView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.publisher.setTag(null);
        this.ratingStart.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        this.viewOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so the first pass binds text,
                // rating and overlay together.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setCatalogItem((com.torberio.scoop.model.organization.CatalogItem) variable);
        }
        else if (1 == variableId) {
            setIsAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogItem(@Nullable CatalogItem CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            // Bit 0x1 reaches only the item branch, so a new item never recomputes the overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsAvailable(boolean IsAvailable) {
        this.mIsAvailable = IsAvailable;
        synchronized(this) {
            // Bit 0x2 reaches only the overlay branch, so toggling availability does not reformat
            // any text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setter called while binding schedules
        // a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.organization.CatalogItem catalogItem = mCatalogItem;
        boolean isAvailable = mIsAvailable;
        int totalInCollection = 0;
        int currentlyAvailable = 0;
        java.lang.String newSubtitle = null;
        com.torberio.scoop.model.Rating rating = null;
        java.lang.String catalogItemNewTitle = null;
        java.lang.String libraryReviewFormat = null;
        java.lang.Integer ratingTotal = null;
        java.lang.Float ratingAverage = null;
        java.lang.String stockAndroidStringMessageCurrentlyAvailableCurrentlyAvailableTotalInCollection = null;
        int viewOverlayVisibility = 0;

        // Runs for a new item (0x1) or a full invalidate (0x4). It reads every item field, then
        // formats both strings from them.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, both counts stay 0 and the title, subtitle and rating stay
                // null, so the stock text is still formatted, with 0 and 0. Example:
                // currentlyAvailable 2 and totalInCollection 5 pass (2, 5) to
                // eperpus_message_currently_available.
                if (catalogItem != null) {
                    // read catalogItem.totalInCollection
                    totalInCollection = catalogItem.totalInCollection;
                    // read catalogItem.rating
                    rating = catalogItem.rating;
                    // read catalogItem.currentlyAvailable
                    currentlyAvailable = catalogItem.currentlyAvailable;
                    // read catalogItem.newSubtitle
                    newSubtitle = catalogItem.newSubtitle;
                    // read catalogItem.newTitle
                    catalogItemNewTitle = catalogItem.newTitle;
                }


                // A missing rating leaves both total and average null. The null total is still
                // passed to the review format, and the null average to bindRating.
                if (rating != null) {
                    // read rating.total
                    ratingTotal = rating.getTotal();
                    // read rating.average
                    ratingAverage = rating.getAverage();
                }
                // read @string/eperpus_message_currently_available, currentlyAvailable, totalInCollection)
                stockAndroidStringMessageCurrentlyAvailableCurrentlyAvailableTotalInCollection = ((this.stock.getResources().getString(R.string.eperpus_message_currently_available, currentlyAvailable, totalInCollection)));
                // read @string/eperpus_library_review_format, ratingTotal)
                libraryReviewFormat = ((this.mboundView4.getResources().getString(R.string.eperpus_library_review_format, ratingTotal)));
        }
        // Runs for an availability change (0x2) or a full invalidate. true gives GONE, hiding the
        // overlay; false gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if((dirtyFlags & 0x6L) != 0) {
                    if(isAvailable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isAvailable ? View.GONE : View.VISIBLE
                viewOverlayVisibility = isAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, libraryReviewFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, newSubtitle);
            // The rating goes through the project's bindRating adapter, which receives the boxed
            // average, possibly null.
            AppUtilsKt.bindRating(this.ratingStart, ratingAverage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, stockAndroidStringMessageCurrentlyAvailableCurrentlyAvailableTotalInCollection);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, catalogItemNewTitle);
        }
        // Same mask as the computation above, so the overlay is touched only when availability was
        // marked dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            this.viewOverlay.setVisibility(viewOverlayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
