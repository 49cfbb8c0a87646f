/*
 * Declares the binding type for the activity_search_result layout. It holds three view references
 * (an attention TextView, a DynamicRecyclerViewLinear list and a SearchView) and two bindable
 * values, keyword and isEmptyResult, whose setters a subclass implements. Static inflate and bind
 * factories resolve the layout resource.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.lapism.searchview.SearchView;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

    public final TextView attention;
    public final DynamicRecyclerViewLinear content;
    public final SearchView searchViewLapism;
    /**
     * A subclass assigns these fields in its setters before requesting a rebind; the getters below
     * only return the stored values.
     */
    @Bindable
    protected boolean mIsEmptyResult;
    @Bindable
    protected String mKeyword;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already cast from the mapped bindings.
     */
    protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView attention, DynamicRecyclerViewLinear content, SearchView searchViewLapism) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attention = attention;
        this.content = content;
        this.searchViewLapism = searchViewLapism;
    }

    /**
     * Overloads without a component pass DataBindingUtil.getDefaultComponent(); all of them
     * inflate R.layout.activity_search_result.
     */
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached root to
        // add itself.
        return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
    }

    public static ActivitySearchResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchResultBinding bind(View view, Object component) {
        // The view tree must come from this layout, since the result is cast to this type.
        return (ActivitySearchResultBinding) bind(component, view, R.layout.activity_search_result);
    }

    public abstract void setIsEmptyResult(boolean isEmptyResult);

    public boolean getIsEmptyResult() {
        return mIsEmptyResult;
    }

    public abstract void setKeyword(String keyword);

    public String getKeyword() {
        return mKeyword;
    }
}
