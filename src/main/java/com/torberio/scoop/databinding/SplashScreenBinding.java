/*
 * Declares the binding for the splash screen layout. It exposes the logo, the secondary logo and
 * the version text view, and has no bindable variables, so callers set these views directly.
 * Static helpers inflate splash_screen or attach to an existing view using the default or a given
 * binding component.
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
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class SplashScreenBinding extends ViewDataBinding {

    public final ImageView logo;

    public final ImageView logoPoweredBy;

    public final TextView versionName;

    /**
     * The subclass passes 0 for _localFieldCount and supplies the three views from slots 1 to 3.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logo, ImageView logoPoweredBy, TextView versionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.logoPoweredBy = logoPoweredBy;
        this.versionName = versionName;
    }

    /**
     * With attachToRoot true the inflated screen is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SplashScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (SplashScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a splash_screen layout, because the result is cast to this
     * type.
     */
    public static SplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SplashScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SplashScreenBinding)bind(bindingComponent, view, R.layout.splash_screen);
    }
}
