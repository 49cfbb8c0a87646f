/*
 * Binds one row of a downloaded-items list to three variables: a download-in-progress flag, a
 * borrowed item summary and a downloaded flag. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views tied to the bits that were set. The
 * progress flag swaps the group for the progress bar, the downloaded flag hides or shows the dim
 * overlay, and the summary fills the publisher, title, size and valid-until texts.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Dirty bits: 0x1 is the progress flag, 0x2 the summary, 0x4 the downloaded flag, and 0x8 is set
 * by invalidateAll to force every view to refresh.
 */
public class ItemListDownloadedUseritemBindingImpl extends ItemListDownloadedUseritemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 11 in the bindings
        // array, after slots 0 to 7 for the root card and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.cover_image, 9);
        sViewsWithIds.put(R.id.downloadItem, 10);
        sViewsWithIds.put(R.id.more_menu, 11);
    }

    public ItemListDownloadedUseritemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count, one per mapped view from 0 to 11; mapBindings fills the array
        // by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in this argument list must match the superclass constructor's parameter
     * order; for example, slot 9 is the cover image and slot 4 the group.
     */
    private ItemListDownloadedUseritemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.support.constraint.Group) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were needed only to find these views in mapBindings, and they are cleared once
        // the binding holds direct references.
        this.bookCardView.setTag(null);
        this.group.setTag(null);
        this.overlayDim.setTag(null);
        this.progress.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.txtSize.setTag(null);
        this.validUntil.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it, no view would reflect any variable until a setter
        // ran.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them. 0x8 alone matches all three masks in
     * executeBindings (0x9, 0xa and 0xc), so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters and executeBindings use, so it stays
     * true until a bind has taken the bits.
     */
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
     * Dispatches by numeric variable id: 10, 11 and 3 go to their setters, and any other id
     * returns false so the caller can tell the variable does not belong here. A wrong type throws
     * ClassCastException, and a null for ids 10 or 3 fails when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                setIsDownloadProgress((Boolean) variable);
            }
            else if (11 == variableId) {
                setBorrowedItemSummary((com.torberio.scoop.model.user.BorrowedItemSummary) variable);
            }
            else if (3 == variableId) {
                setIsDownloaded((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so a bind that takes this bit also reads the new
     * value.
     */
    @Override
    public void setIsDownloadProgress(boolean IsDownloadProgress) {
        this.mIsDownloadProgress = IsDownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setBorrowedItemSummary(@Nullable com.torberio.scoop.model.user.BorrowedItemSummary BorrowedItemSummary) {
        this.mBorrowedItemSummary = BorrowedItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsDownloaded(boolean IsDownloaded) {
        this.mIsDownloaded = IsDownloaded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Snapshots the bits and variables, derives display values, then writes only to views whose
     * mask matches. Example: after setBorrowedItemSummary alone, the bits are 0x2. Both 0x2 & 0x9
     * and 0x2 & 0xc are 0, so the visibilities stay as they are. 0x2 & 0xa is non-zero, so the
     * four texts are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one lock means a setter that runs during this bind
            // sets a fresh bit, which is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDownloadProgress = mIsDownloadProgress;
        int groupVisibility = 0;
        int progressVisibility = 0;
        int overlayVisibility = 0;
        java.lang.String borrowedItemSummaryNewSubtitle = null;
        com.torberio.scoop.model.user.BorrowedItemSummary borrowedItemSummary = mBorrowedItemSummary;
        java.lang.String borrowedItemSummaryExpiresText = null;
        java.lang.String borrowedItemSummaryFileSize = null;
        java.lang.String validUntilText = null;
        java.lang.String borrowedItemSummaryNewTitle = null;
        boolean isDownloaded = mIsDownloaded;

        // Mask 0x9 is the progress bit or the invalidate bit. When the flag is true, the group is
        // GONE and the progress bar VISIBLE; when it is false, the reverse holds, so exactly one
        // of the two shows.
        if ((dirtyFlags & 0x9L) != 0) {



                if (isDownloadProgress) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
        }

                // read isDownloadProgress ? View.GONE : View.VISIBLE
                groupVisibility = ((isDownloadProgress) ? (View.GONE) : (View.VISIBLE));
                // read isDownloadProgress ? View.VISIBLE : View.GONE
                progressVisibility = ((isDownloadProgress) ? (View.VISIBLE) : (View.GONE));


        // Mask 0xa is the summary bit or the invalidate bit. With a null summary, every text stays
        // null and the valid-until string is formatted with a null expiry argument.
        if ((dirtyFlags & 0xaL) != 0) {



                if (borrowedItemSummary != null) {
                    // read borrowedItemSummary.newSubtitle
                    borrowedItemSummaryNewSubtitle = borrowedItemSummary.newSubtitle;
                    // read borrowedItemSummary.fileSize
                    borrowedItemSummaryFileSize = borrowedItemSummary.fileSize;
                    // read borrowedItemSummary.newTitle
                    borrowedItemSummaryNewTitle = borrowedItemSummary.newTitle;
                    // read borrowedItemSummary.getExpiresText()
                    borrowedItemSummaryExpiresText = borrowedItemSummary.getExpiresText();
                }


                // read @string/eperpus_message_valid_until
                validUntilText = validUntil.getResources().getString(R.string.eperpus_message_valid_until, borrowedItemSummaryExpiresText);
        }

        // Mask 0xc is the downloaded bit or the invalidate bit; the overlay is GONE for downloaded
        // items and VISIBLE otherwise.
        if ((dirtyFlags & 0xcL) != 0) {



                if (isDownloaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }


                // read isDownloaded ? View.GONE : View.VISIBLE
                overlayVisibility = ((isDownloaded) ? (View.GONE) : (View.VISIBLE));

        // The writes reuse the derivation masks, so a view is touched only when one of its inputs,
        // or the invalidate bit, is dirty.
        if ((dirtyFlags & 0x9L) != 0) {

            this.group.setVisibility(groupVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.overlayDim.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisher, borrowedItemSummaryNewSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, borrowedItemSummaryNewTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSize, borrowedItemSummaryFileSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validUntil, validUntilText);
        }
    }

    /**
     * Returns false because no observable fields are tracked; the local field count passed to
     * super is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
