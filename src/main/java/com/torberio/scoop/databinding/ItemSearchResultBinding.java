/*
 * Declares the binding for one search-result card. It holds the card, cover image, publisher,
 * stock and title views plus an overlay view, and two bindable values: a CatalogItem and an
 * availability flag. Static helpers inflate item_search_result or attach to an existing view. The
 * implementing subclass fills the setters and pushes the values into the views.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.organization.CatalogItem;
import com.github.snowdream.android.widget.SmartImageView;

public abstract class ItemSearchResultBinding extends ViewDataBinding {

    /**
     * Read by the subclass to choose the overlay visibility. Write it through setIsAvailable so
     * the change bit is set.
     */
    @Bindable
    protected boolean mIsAvailable;
    @Bindable
    protected CatalogItem mCatalogItem;
    /**
     * The card is the layout's root and occupies slot 0 in the subclass's bindings array.
     */
    public final CardView bookCardView;

    public final SmartImageView coverImage;

    public final TextView publisher;

    public final TextView stock;

    public final TextView title;

    /**
     * A plain View whose visibility the subclass derives from the isAvailable value.
     */
    public final View viewOverlay;

    protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView bookCardView, SmartImageView coverImage, TextView publisher,
            TextView stock, TextView title, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.coverImage = coverImage;
        this.publisher = publisher;
        this.stock = stock;
        this.title = title;
        this.viewOverlay = viewOverlay;
    }

    public abstract void setIsAvailable(boolean isAvailable);

    public boolean getIsAvailable() {
        return mIsAvailable;
    }

    public abstract void setCatalogItem(@Nullable CatalogItem catalogItem);

    @Nullable
    public CatalogItem getCatalogItem() {
        return mCatalogItem;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent container.
     */
    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_search_result layout, because the result is cast to
     * this type.
     */
    public static ItemSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSearchResultBinding)bind(bindingComponent, view, R.layout.item_search_result);
    }
}
