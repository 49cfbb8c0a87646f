/*
 * Fills a search-result card from a CatalogItem and an availability flag. The title and subtitle
 * go to two text views, and the stock line is formatted from the available and total counts. The
 * overlay is hidden for available items and shown otherwise. Setters mark bits 0x1 and 0x2 and
 * request a rebind. executeBindings clears the bits under the lock and updates the text views only
 * for item or full-refresh changes, and the overlay only for flag or full-refresh changes.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The cover image is located by id into slot 5. No expression here writes to it, so its
        // tag is left as is.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 5);
    }

    public ItemSearchResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the card at 0, title 1, publisher 2, stock 3, overlay 4 and cover
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        this.viewOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The full-refresh bit 0x4 is in both the 0x5 and 0x6 masks, so it refreshes the texts and the
     * overlay together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Id 26 is catalogItem and id 1 is isAvailable; any other id returns false. A null value for
     * id 1 throws when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setCatalogItem((com.torberio.scoop.model.organization.CatalogItem) variable);
        }
        else if (1 == variableId) {
            setIsAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed. The next pass then writes null title and subtitle and formats the
     * stock line with 0 and 0.
     */
    @Override
    public void setCatalogItem(@Nullable com.torberio.scoop.model.organization.CatalogItem CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsAvailable(boolean IsAvailable) {
        this.mIsAvailable = IsAvailable;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.organization.CatalogItem catalogItem = mCatalogItem;
        java.lang.String catalogItemSubtitle = null;
        java.lang.String catalogItemTitle = null;
        boolean isAvailable = mIsAvailable;
        int catalogItemTotalInCollection = 0;
        int isAvailableViewGONEViewVISIBLE = 0;
        android.content.res.Resources stockResources = null;
        java.lang.String stockResourcesGetStringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection = null;
        int catalogItemCurrentlyAvailable = 0;

        // The stock text is rebuilt from the stock view's own Resources on each qualifying pass.
        // Example: currentlyAvailable 2 and totalInCollection 5 call getString with arguments 2
        // and 5, in that order.
        if ((dirtyFlags & 0x5L) != 0) {



                if (catalogItem != null) {
                    // read catalogItem.totalInCollection
                    catalogItemTotalInCollection = catalogItem.totalInCollection;
                    // read catalogItem.currentlyAvailable
                    catalogItemCurrentlyAvailable = catalogItem.currentlyAvailable;
                    // read catalogItem.title
                    catalogItemTitle = catalogItem.title;
                    // read catalogItem.subtitle
                    catalogItemSubtitle = catalogItem.subtitle;
                }


                // read stock.getResources()
                stockResources = stock.getResources();
                // read stock.getResources().getString(R.string.eperpus_message_currently_available, catalogItem.currentlyAvailable, catalogItem.totalInCollection)
                stockResourcesGetStringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection = stockResources.getString(R.string.eperpus_message_currently_available, catalogItemCurrentlyAvailable, catalogItemTotalInCollection);
        }
        // isAvailable true gives the overlay View.GONE, and false gives View.VISIBLE, so the
        // overlay shows only for unavailable items.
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
                isAvailableViewGONEViewVISIBLE = ((isAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The subtitle is written to the publisher view, not to a subtitle view.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, catalogItemSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, stockResourcesGetStringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, catalogItemTitle);
        }
        // This write runs only for bit 0x2 or 0x4. Changing just the catalog item (0x1) leaves the
        // overlay as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            this.viewOverlay.setVisibility(isAvailableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalogItem
        flag 1 (0x2L): isAvailable
        flag 2 (0x4L): null
        flag 3 (0x8L): isAvailable ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isAvailable ? View.GONE : View.VISIBLE
    flag mapping end*/
}
