/*
 * Completes ActivityLibraryBinding for a layout that binds no values. It finds the six views,
 * clears their lookup tags and keeps only the dirty-flag bookkeeping the base class requires.
 * executeBindings merely clears the bits, so a rebind leaves the views unchanged.
 */
package com.torberio.scoop.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;

public class ActivityLibraryBindingImpl extends ActivityLibraryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are found by id. Slots 0 (the DrawerLayout root) and 1 (an AppBarLayout) are
     * the tagged views cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.searchViewLapism, 4);
        sViewsWithIds.put(R.id.navigation_drawer, 5);
    }

    private final AppBarLayout mboundView1;
    private long mDirtyFlags = -1;

    public ActivityLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLibraryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.support.v4.widget.DrawerLayout) bindings[0],
                (android.support.design.widget.NavigationView) bindings[5], (com.lapism.searchview.SearchView) bindings[4],
                (android.support.design.widget.TabLayout) bindings[2], (android.support.v4.view.ViewPager) bindings[3]);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use and means a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
