/*
 * Shows an Integer page number as text in one TextView, which mapBindings finds from the root and
 * puts in a two-slot array. setPageNumber stores the value, sets flag 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and, if
 * either bit is set, turns the number into a string and writes it.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Shows the bookmarked page number.
 */
public class BookmarkListItemBindingImpl extends BookmarkListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by its tag binding_1, or by its id when it has no tag.
        sViewsWithIds.put(R.id.txt_page_number, 1);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public BookmarkListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the page-number text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookmarkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the page number is a plain Integer, not an observed value, so only
        // setPageNumber or invalidateAll triggers an update.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // The text view's lookup tag is cleared once it is found, as is done for the root.
        this.txtPageNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in mask 0x3, so an invalidation rewrites the text even when the number
                // has not changed.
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
        // 2 is the id this binding matches to pageNumber; any other id returns false and changes
        // nothing. A non-null value that is not an Integer throws ClassCastException at this cast.
        if (2 == variableId) {
            setPageNumber((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageNumber(@Nullable java.lang.Integer PageNumber) {
        // There is no equality check, so setting the same number again still causes a rebind.
        this.mPageNumber = PageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // Read once into a local, so a concurrent setPageNumber cannot change the value between
        // the conversion and the write.
        java.lang.Integer pageNumber = mPageNumber;
        java.lang.String pageNumberText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read Integer.toString(pageNumber ?? 0)
                pageNumberText = java.lang.Integer.toString(android.databinding.ViewDataBinding.safeUnbox(pageNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.txtPageNumber, pageNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageNumber
        flag 1 (0x2L): null
    flag mapping end*/
}
