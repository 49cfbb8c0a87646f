/*
 * Concrete binding that turns isEmpty into the visibility of txtEmpty. The constructor maps the
 * tree into four slots (0 root, 1 txt_empty, 2 toolbar, 3 recycler_view), passes slots 1 to 3 to
 * the parent, then calls invalidateAll. setIsEmpty, directly or through setVariable, stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags
 * and writes VISIBLE or GONE when bit 0x1 or 0x2 was set.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;

/**
 * Shows the empty-state text based on isEmpty.
 */
public class ActivityBorrowedHistoryBindingImpl extends ActivityBorrowedHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the empty-state text, is found by its tag binding_1, or by its id when it has
        // no tag.
        sViewsWithIds.put(R.id.txt_empty, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public ActivityBorrowedHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBorrowedHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the parent constructor's parameter order; 0 local fields
        // are observed.
        super(bindingComponent, root, 0
            , (DynamicRecyclerViewLinear) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // txtEmpty carries an expression, so its lookup tag is cleared as the root's is.
        this.txtEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x1 is isEmpty.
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
        // Id 16 is the one this binding maps to isEmpty, the same id it reports in
        // notifyPropertyChanged; any other id returns false.
        if (16 == variableId) {
            // A null variable fails when the Boolean is unboxed.
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules executeBindings instead of running it now.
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
        boolean isEmpty = mIsEmpty;
        // 0 is View.VISIBLE and 8 is View.GONE.
        int txtEmptyVisibility = 0;

        // Example: after construction, invalidateAll has replaced the all-ones start value with
        // 0x2, and isEmpty is false by default, so the first pass makes txtEmpty GONE until
        // setIsEmpty(true).
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the empty-state text is shown only when there is no item
            txtEmptyVisibility = isEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written only when isEmpty changed or a full rebind was asked for.
            this.txtEmpty.setVisibility(txtEmptyVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
        flag 2 (0x4L): isEmpty false
        flag 3 (0x8L): isEmpty true
    flag mapping end*/
}
