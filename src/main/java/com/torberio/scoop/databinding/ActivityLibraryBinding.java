/*
 * Declares the typed view handle for the activity_library layout. It exposes the drawer layout,
 * navigation drawer, search view, tab layout and view pager as final fields and holds no bindable
 * values. The static inflate and bind methods hand R.layout.activity_library to the
 * ViewDataBinding machinery and cast the result to this type, which ActivityLibraryBindingImpl
 * extends.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.eperpuswl.id.btpn.R;
import com.lapism.searchview.SearchView;

public abstract class ActivityLibraryBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationDrawer;
    public final SearchView searchViewLapism;
    public final TabLayout tablayout;
    public final ViewPager viewpager;

    /**
     * Called only by the subclass, which supplies views already found in the inflated layout. No
     * field is observed, so the subclass passes zero for _localFieldCount.
     */
    protected ActivityLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout,
            NavigationView navigationDrawer, SearchView searchViewLapism, TabLayout tablayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationDrawer = navigationDrawer;
        this.searchViewLapism = searchViewLapism;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated view is added to
     * root; with false, root only lends its layout parameters.
     */
    public static ActivityLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater,
     * root, attachToRoot)}
     */
    @Deprecated
    public static ActivityLibraryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ActivityLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_library, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until the
     * caller attaches it.
     */
    public static ActivityLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater) inflate(inflater)}
     */
    @Deprecated
    public static ActivityLibraryBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ActivityLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_library, null, false,
                _bindingComponent);
    }

    /**
     * Expects a view inflated from activity_library; the cast in the overload below assumes the
     * binding belongs to that layout.
     */
    public static ActivityLibraryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View) bind(view)}
     */
    @Deprecated
    public static ActivityLibraryBinding bind(View view, Object _bindingComponent) {
        return (ActivityLibraryBinding) bind(_bindingComponent, view, R.layout.activity_library);
    }
}
