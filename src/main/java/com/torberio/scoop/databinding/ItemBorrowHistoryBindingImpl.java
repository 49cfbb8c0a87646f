/*
 * Shows one BorrowedItemSummary on a history card: its title, its authors line, a borrow-start
 * date formatted through a string resource, and the visibility of the separator and the add-review
 * link. Either setBorrowedItemSummary or setVariable with id 4 stores the summary, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll instead sets 0x2 to force a full refresh.
 * executeBindings copies and clears the flags under the lock, and when 0x1 or 0x2 is set it reads
 * the summary once and writes every bound view.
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
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

public class ItemBorrowHistoryBindingImpl extends ItemBorrowHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cover_image is the only view mapped by id, into slot 6. Slot 0 is the card root, and
        // slots 1 to 5 hold the bound text and separator views.
        sViewsWithIds.put(R.id.cover_image, 6);
    }

    public ItemBorrowHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at index 0, five bound views at indexes 1 to 5, and the
        // cover image at index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBorrowHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (SmartImageView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Only views that carry bound values have their tags cleared. coverImage is reached purely
        // by its id, so it is left untouched.
        this.bookCardView.setTag(null);
        this.date.setTag(null);
        this.lineSeparator.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.txtAddReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "full refresh" bit. executeBindings tests the mask 0x3, so either
                // this bit or the variable bit 0x1 by itself triggers a complete update of all the
                // views.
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
        // 4 is the generated id of the borrowedItemSummary variable
        if (4 == variableId) {
            setBorrowedItemSummary((com.torberio.scoop.model.user.BorrowedItemSummary) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no variable
            // with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBorrowedItemSummary(@Nullable BorrowedItemSummary BorrowedItemSummary) {
        // The field is assigned before the dirty bit is set, so the rebind that this call
        // schedules always reads the new summary.
        this.mBorrowedItemSummary = BorrowedItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(4) alerts listeners on this binding first. requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(4);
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
        java.lang.String dateResourcesGetString = null;
        // Every value starts at null, false or 0. A null summary therefore leaves the title and
        // authors text null, and because safeUnbox turns a null Boolean into false, the separator
        // and the add-review link stay VISIBLE.
        int safeUnboxBorrowedItemSummaryReviewStatusViewGONEViewVISIBLE = 0;
        com.torberio.scoop.model.user.BorrowedItemSummary borrowedItemSummary = mBorrowedItemSummary;
        java.lang.Boolean borrowedItemSummaryReviewStatus = null;
        java.lang.String borrowedItemSummaryTitle = null;
        boolean safeUnboxBorrowedItemSummaryReviewStatus = false;
        java.lang.String borrowedItemSummaryAuthorsLine = null;
        java.lang.String borrowedItemSummaryGetBorrowingStartTimeText = null;

        // The mask 0x3 covers both the variable bit and the full-refresh bit. If neither is set,
        // none of the views is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (borrowedItemSummary != null) {
                    // read borrowedItemSummary.getAuthorsLine()
                    borrowedItemSummaryAuthorsLine = borrowedItemSummary.getAuthorsLine();
                    // read borrowedItemSummary.getBorrowingStartTimeText()
                    borrowedItemSummaryGetBorrowingStartTimeText = borrowedItemSummary.getBorrowingStartTimeText();
                    // read borrowedItemSummary.title
                    borrowedItemSummaryTitle = borrowedItemSummary.title;
                    // read borrowedItemSummary.reviewStatus
                    borrowedItemSummaryReviewStatus = borrowedItemSummary.reviewStatus;
                }
            // read @string/eperpus_btn_borrowed_time
            dateResourcesGetString = date.getResources().getString(R.string.eperpus_btn_borrowed_time, borrowedItemSummaryGetBorrowingStartTimeText);
            // read ViewDataBinding.safeUnbox(borrowedItemSummary.reviewStatus)
            safeUnboxBorrowedItemSummaryReviewStatus = ViewDataBinding.safeUnbox(borrowedItemSummaryReviewStatus);
                // This records in the local copy only which branch the visibility choice took: 0x8
                // for true and 0x4 for false, matching the flag mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(safeUnboxBorrowedItemSummaryReviewStatus) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // reviewed items hide the separator and the add-review link
            safeUnboxBorrowedItemSummaryReviewStatusViewGONEViewVISIBLE = ((safeUnboxBorrowedItemSummaryReviewStatus) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, a summary whose reviewStatus is TRUE sets the flags to 0x1, and 0x1 & 0x3
        // is nonzero, so both the lineSeparator and the txtAddReview views become GONE. With FALSE
        // or null they are set to VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // The date text is the eperpus_btn_borrowed_time resource string, formatted with the
            // borrowing start time text as its argument.
            TextViewBindingAdapter.setText(this.date, dateResourcesGetString);
            this.lineSeparator.setVisibility(safeUnboxBorrowedItemSummaryReviewStatusViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.publisher, borrowedItemSummaryAuthorsLine);
            TextViewBindingAdapter.setText(this.title, borrowedItemSummaryTitle);
            this.txtAddReview.setVisibility(safeUnboxBorrowedItemSummaryReviewStatusViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): borrowedItemSummary
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewDataBinding.safeUnbox(borrowedItemSummary.reviewStatus) ? View.GONE : View.VISIBLE (false)
        flag 3 (0x8L): ViewDataBinding.safeUnbox(borrowedItemSummary.reviewStatus) ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
