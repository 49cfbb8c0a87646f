/*
 * Declares the view references and the single bindable watchlist item for a grid card layout, plus
 * the static entry points that create the binding. The inflate overloads build views from
 * R.layout.item_list_dynamic_grid, while bind attaches to views already inflated from that layout.
 * Each overload without a component argument passes the default component from DataBindingUtil.
 * ItemListDynamicGridBindingImpl supplies setWatchlistItemSummary and the binding logic.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Holds one final reference per layout view with an id, assigned once in the constructor.
 */
public abstract class ItemListDynamicGridBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.CardView bookCardView;
    @NonNull
    public final com.github.snowdream.android.widget.SmartImageView coverImage;
    @NonNull
    public final android.widget.ImageView moreMenu;
    @NonNull
    public final android.widget.TextView publisher;
    @NonNull
    public final android.widget.TextView stock;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View viewOverlay;
    /**
     * Read by the subclass when binding; change it only through the setter, since a direct write
     * sets no dirty bit and triggers no rebind.
     */
    @Bindable
    protected com.torberio.scoop.model.user.WatchlistItemSummary mWatchlistItemSummary;

    /**
     * Only subclasses call this, passing views already cast from the mapped bindings array.
     */
    protected ItemListDynamicGridBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.CardView bookCardView
        , com.github.snowdream.android.widget.SmartImageView coverImage
        , android.widget.ImageView moreMenu
        , android.widget.TextView publisher
        , android.widget.TextView stock
        , android.widget.TextView title
        , android.view.View viewOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.coverImage = coverImage;
        this.moreMenu = moreMenu;
        this.publisher = publisher;
        this.stock = stock;
        this.title = title;
        this.viewOverlay = viewOverlay;
    }
    public abstract void setWatchlistItemSummary(@Nullable com.torberio.scoop.model.user.WatchlistItemSummary WatchlistItemSummary);
    /**
     * Returns the last value given to the setter, or null before any value was set.
     */
    @Nullable
    public com.torberio.scoop.model.user.WatchlistItemSummary getWatchlistItemSummary() {
        return mWatchlistItemSummary;
    }

    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemListDynamicGridBinding>inflateInternal(inflater, R.layout.item_list_dynamic_grid, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemListDynamicGridBinding>inflateInternal(inflater, R.layout.item_list_dynamic_grid, null, false, _bindingComponent);
    }
    public static ItemListDynamicGridBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemListDynamicGridBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (ItemListDynamicGridBinding)bind(_bindingComponent, view, R.layout.item_list_dynamic_grid);
    }

}
