/*
 * Stands in for the data-binding runtime (android.databinding.ViewDataBinding of
 * com.android.databinding:library 3.x, which is not served): the base of the generated bindings.
 * It hands the generated constructor the views of its layout, found by their "layout/<name>_0" and
 * "binding_N" tags and by id, and runs the generated executeBindings on the main looper after a
 * change, or at once through executePendingBindings. LiveData fields are read each time the
 * binding runs; nothing sets a lifecycle owner, so they are not observed.
 */
package android.databinding;

import android.arch.lifecycle.LiveData;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String SLOT_TAG = "binding_";

    private final View mRoot;
    private final Handler mMainThread = new Handler(Looper.getMainLooper());
    private boolean mExecuting;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Bound layouts included into this one. The app's layouts include none, so it carries nothing.
     */
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /**
     * Declared for the generated overrides; since no LiveData is observed, it is never called.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the binding now if something changed. Asked again from a view callback while the
     * binding runs, it leaves the new changes to a later pass on the main looper.
     */
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
        } else if (hasPendingBindings()) {
            mExecuting = true;
            executeBindings();
            mExecuting = false;
        }
    }

    /**
     * Runs the pending changes on a later pass of the main looper. Several requests before that
     * pass cost one run; the later ones find nothing pending.
     */
    protected void requestRebind() {
        mMainThread.post(this::executePendingBindings);
    }

    /**
     * Called by the generated constructors on the root. Nothing looks a binding up from its root
     * view, so nothing is kept.
     */
    protected void setRootTag(View view) {
    }

    /**
     * Called by executeBindings with each LiveData field it reads. Nothing sets a lifecycle owner
     * to observe it with, so the value read there is all the binding uses.
     */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent, and the layout's root is the child just added.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
        return (T) bind(bindingComponent, root, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Returns the views the generated constructor reads, numBindings slots: the root in slot 0
     * (the mapper has checked its "layout/<name>_0" tag), a view tagged "binding_N" in slot N, and
     * another view whose id is a key of viewsWithIds in the slot it maps to. When two views claim
     * a slot, the first in layout order keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] views = new Object[numBindings];
        views[0] = root;
        fillSlots(root, views, viewsWithIds);
        return views;
    }

    private static void fillSlots(View parent, Object[] views, SparseIntArray viewsWithIds) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int slot;
            if (tag instanceof String && ((String) tag).startsWith(SLOT_TAG)) {
                slot = Integer.parseInt(((String) tag).substring(SLOT_TAG.length()));
            } else {
                slot = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            }
            if (slot >= 0 && views[slot] == null) {
                views[slot] = child;
            }
            fillSlots(child, views, viewsWithIds);
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
