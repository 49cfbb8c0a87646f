/*
 * Fills the search result screen's attention TextView from two inputs: keyword is formatted into
 * the eperpus_message_no_result_search string, and isEmptyResult shows or hides that view. Each
 * setter stores its value, sets a dirty bit, notifies observers and requests a rebind.
 * executeBindings then takes the bits under the lock and updates only what they cover. No
 * observable fields are tracked, so views change only through the two setters or invalidateAll.
 */
package com.torberio.scoop.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.torberio.eperpuswl.id.btpn.R;
import com.lapism.searchview.SearchView;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 hold the content list and the search view, found by id; slot 1 is the
        // bound attention view and slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(com.torberio.eperpuswl.id.btpn.R.id.searchViewLapism, 3);
    }

    // views
    private final RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root, attention, content list and search view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (DynamicRecyclerViewLinear) bindings[2]
                , (SearchView) bindings[3]
        );
        this.attention.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone suffices because both masks in executeBindings, 0x5 and 0x6, include it,
            // so text and visibility are both refreshed.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 12 is keyword and id 20 is isEmptyResult, matching the ids each setter notifies. For
        // id 20 the object is unboxed to boolean, so it must be a non-null Boolean. Any other id
        // returns false.
        if (12 == variableId) {
            setKeyword((String) variable);
        } else if (20 == variableId) {
            setIsEmptyResult((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized (this) {
            // Bit 0x1 reaches only the 0x5 mask, so a new keyword reformats the message but leaves
            // visibility untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setIsEmptyResult(boolean IsEmptyResult) {
        this.mIsEmptyResult = IsEmptyResult;
        synchronized (this) {
            // Bit 0x2 reaches only the 0x6 mask, so visibility is recomputed and the text is not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = mKeyword;
        java.lang.String attentionAndroidStringEperpusMessageNoResultSearchKeyword = null;
        boolean isEmptyResult = mIsEmptyResult;
        int isEmptyResultAttentionAndroidViewVISIBLEAttentionAndroidViewGONE = 0;

        // Example: after setKeyword("abc") dirtyFlags is 0x1. Since 0x1 & 0x5 = 0x1, the string is
        // formatted with "abc"; since 0x1 & 0x6 = 0, visibility is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // read attention.getResources().getString(R.string.eperpus_message_no_result_search, keyword)
            attentionAndroidStringEperpusMessageNoResultSearchKeyword = attention.getResources().getString(com.torberio.eperpuswl.id.btpn.R.string.eperpus_message_no_result_search, keyword);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isEmptyResult) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read isEmptyResult ? View.VISIBLE : View.GONE
            isEmptyResultAttentionAndroidViewVISIBLEAttentionAndroidViewGONE = isEmptyResult ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text is rewritten even while the view is GONE, so it is already current when
            // isEmptyResult later turns true.
            TextViewBindingAdapter.setText(this.attention, attentionAndroidStringEperpusMessageNoResultSearchKeyword);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.attention.setVisibility(isEmptyResultAttentionAndroidViewVISIBLEAttentionAndroidViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): isEmptyResult
        flag 2 (0x4L): null
        flag 3 (0x8L): isEmptyResult ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isEmptyResult ? View.VISIBLE : View.GONE
    flag mapping end*/
}
