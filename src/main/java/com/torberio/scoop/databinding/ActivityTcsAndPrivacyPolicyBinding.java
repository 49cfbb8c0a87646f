/*
 * Declares the binding type for the activity_tcs_and_privacy_policy layout. It holds five views as
 * final fields: a footer ConstraintLayout, a ProgressBar, agree and disagree TextViews and a
 * WebView. Static inflate and bind factories create it. It declares no bindable variables, so
 * callers only read the views.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class ActivityTcsAndPrivacyPolicyBinding extends ViewDataBinding {

    public final ConstraintLayout layoutFooter;
    public final ProgressBar progressbar;
    public final TextView tvAgree;
    public final TextView tvDisagree;
    public final WebView webView;

    /**
     * Each view is stored as passed; the subclass supplies them already cast from the mapped
     * bindings array.
     */
    protected ActivityTcsAndPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ConstraintLayout layoutFooter, ProgressBar progressbar, TextView tvAgree, TextView tvDisagree, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFooter = layoutFooter;
        this.progressbar = progressbar;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.webView = webView;
    }

    /**
     * Like the other overloads without a component, this one supplies
     * DataBindingUtil.getDefaultComponent() and delegates.
     */
    public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityTcsAndPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_tcs_and_privacy_policy, root, attachToRoot, component);
    }

    public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a hierarchy itself.
        return ViewDataBinding.<ActivityTcsAndPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_tcs_and_privacy_policy, null, false, component);
    }

    public static ActivityTcsAndPrivacyPolicyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTcsAndPrivacyPolicyBinding bind(View view, Object component) {
        // The view must come from this layout, since the result is cast to this type.
        return (ActivityTcsAndPrivacyPolicyBinding) bind(component, view, R.layout.activity_tcs_and_privacy_policy);
    }
}
