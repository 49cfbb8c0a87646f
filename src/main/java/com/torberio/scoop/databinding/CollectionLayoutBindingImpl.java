/*
 * Concrete binding for collection_layout that sets the empty-state layout's visibility from
 * isEmpty. The constructor uses mapBindings to gather the root and four views into a five-slot
 * array, hands them to the base class, clears their lookup tags and marks everything dirty.
 * setIsEmpty and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then swaps the flags to zero and applies the change. Only layoutEmpty is ever
 * written here; the other views are just exposed.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Shows the empty-state layout, with its borrow button, based on isEmpty.
 */
public class CollectionLayoutBindingImpl extends CollectionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the empty-state layout, is found by its tag binding_1, or by its id when it has
        // no tag.
        sViewsWithIds.put(R.id.layout_empty, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.rvCurrentBorrowed, 3);
        sViewsWithIds.put(R.id.btnBorrowItem, 4);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public CollectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, and 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutEmpty.setTag(null);
        setRootTag(root);
        // The full rebind makes the first executeBindings apply isEmpty's default, false, which
        // hides the empty-state layout.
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
        // 16 is the id this binding uses for isEmpty, the same one it passes to
        // notifyPropertyChanged; any other id is reported as not set.
        if (16 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // The flags are copied and cleared under the lock, so a setIsEmpty that arrives while
            // the views are being written sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        // Worked case: setIsEmpty(true) sets bit 0x1, so the 0x3 mask matches and the visibility
        // becomes 0, View.VISIBLE; false gives 8, View.GONE.
        int layoutEmptyVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the empty-state layout is shown only when there is no item
            layoutEmptyVisibility = isEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutEmpty.setVisibility(layoutEmptyVisibility);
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
