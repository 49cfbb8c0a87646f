/*
 * Holds the nine views of the activity_profile layout as public final fields, which the
 * constructor fills once. It has no bindable variables. Each inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_profile. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout changePasswordLayout;
    @NonNull
    public final ImageView imgBanner;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoInduk;
    @NonNull
    public final TextView tvTingkatan;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. The views arrive already cast by
     * the caller, in the order of the declared fields.
     */
    protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout changePasswordLayout
        , ImageView imgBanner
        , LinearLayout logoutLayout
        , TextView tvBirthday
        , TextView tvEmail
        , TextView tvGender
        , TextView tvName
        , TextView tvNoInduk
        , TextView tvTingkatan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordLayout = changePasswordLayout;
        this.imgBanner = imgBanner;
        this.logoutLayout = logoutLayout;
        this.tvBirthday = tvBirthday;
        this.tvEmail = tvEmail;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvNoInduk = tvNoInduk;
        this.tvTingkatan = tvTingkatan;
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the parent used for layout parameters, and attachToRoot decides whether the
        // inflated view is added to it.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
    }
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against activity_profile and casts the result to this type.
        return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
    }
}
