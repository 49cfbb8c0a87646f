/*
 * Shows the loan currently held as a card: its title, the vendor's title in the publisher field,
 * and a valid-until line formatted through a string resource. setBorrowedItemSummary, or
 * setVariable with id 11, stores the summary, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 to force a full refresh. executeBindings copies and clears the flags
 * under the lock and, if either bit is set, walks from the summary to its vendor and writes the
 * three text views. The cover image, more menu and overlay are only looked up, not bound.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.Vendor;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

public class ItemCurrentBorrowedBindingImpl extends ItemCurrentBorrowedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are reached by id alone and fill slots 4 to 6. Slot 0 is the card
        // root, and slots 1 to 3 hold the bound title, publisher and valid-until views.
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.more_menu, 5);
        sViewsWithIds.put(R.id.view_overlay, 6);
    }

    public ItemCurrentBorrowedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root, three bound text views and three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCurrentBorrowedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (SmartImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        // Only the root and the three bound text views have their tags cleared. The views mapped
        // by id keep theirs.
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.validUntil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh. executeBindings tests it together with 0x1 through
                // the mask 0x3.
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
        // 11 is the generated id of the borrowedItemSummary variable
        if (11 == variableId) {
            setBorrowedItemSummary((com.torberio.scoop.model.user.BorrowedItemSummary) variable);
        }
        else {
            // Any id other than 11 returns false, meaning the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBorrowedItemSummary(@Nullable BorrowedItemSummary BorrowedItemSummary) {
        // The summary is stored before the flag is set, so the scheduled rebind reads the new
        // value.
        this.mBorrowedItemSummary = BorrowedItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(11) alerts listeners first. requestRebind then schedules
        // executeBindings for later.
        notifyPropertyChanged(11);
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
        // The locals stay null when the summary or its vendor is missing, and those nulls are then
        // passed to setText and used as the format argument.
        java.lang.String validUntilText = null;
        java.lang.String borrowedItemSummaryTitle = null;
        Vendor borrowedItemSummaryVendor = null;
        com.torberio.scoop.model.user.BorrowedItemSummary borrowedItemSummary = mBorrowedItemSummary;
        java.lang.String borrowedItemSummaryVendorTitle = null;
        java.lang.String borrowedItemSummaryExpiresText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null summary, the title, the vendor and the expiry text all remain null.
                if (borrowedItemSummary != null) {
                    // read borrowedItemSummary.title
                    borrowedItemSummaryTitle = borrowedItemSummary.title;
                    // read borrowedItemSummary.vendor
                    borrowedItemSummaryVendor = borrowedItemSummary.vendor;
                    // read borrowedItemSummary.getExpiresText()
                    borrowedItemSummaryExpiresText = borrowedItemSummary.getExpiresText();
                }
            // The vendor is checked separately. A summary that has no vendor still shows its title
            // and expiry, while the publisher text is set to null.
            if (borrowedItemSummaryVendor != null) {
                // read borrowedItemSummary.vendor.title
                borrowedItemSummaryVendorTitle = borrowedItemSummaryVendor.title;
            }

            // read @string/eperpus_message_valid_until
            validUntilText = validUntil.getResources().getString(R.string.eperpus_message_valid_until, borrowedItemSummaryExpiresText);
        }
        // For example, setting a summary whose vendor title is "V" sets the flags to 0x1, and 0x1
        // & 0x3 is nonzero, so the publisher view shows "V". The publisher field shows the
        // vendor's title, not an authors line.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.publisher, borrowedItemSummaryVendorTitle);
            TextViewBindingAdapter.setText(this.title, borrowedItemSummaryTitle);
            // The valid-until text is the eperpus_message_valid_until resource string, formatted
            // with the summary's expiry text.
            TextViewBindingAdapter.setText(this.validUntil, validUntilText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): borrowedItemSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
