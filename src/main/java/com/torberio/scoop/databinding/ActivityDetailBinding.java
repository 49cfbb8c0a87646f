/*
 * Declares the typed view handle for the activity_detail layout. It exposes ten of the layout's
 * views as final fields and holds two bindable values, a visibility flag and a DetailItem, whose
 * setters are left abstract for ActivityDetailBindingImpl. Callers get an instance from the static
 * inflate or bind methods, which hand R.layout.activity_detail to the ViewDataBinding machinery
 * and cast the result. They then call setDetailItem and setIsOpenGDVisible, and the subclass
 * copies those values into the views on its next rebind.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.widget.CustomExpandableListView;
import com.github.snowdream.android.widget.SmartImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityDetailBinding extends ViewDataBinding {
    public final Button btnBorrow;
    public final Button btnWatchlist;
    public final CustomExpandableListView expandableListView;
    public final SmartImageView imgCover;
    public final Button openGramediaDigital;
    public final MaterialRatingBar rating;
    public final TextView textViewTitle;
    public final Toolbar toolbar;
    public final TextView txtReviews;
    public final View viewDivider;
    /**
     * The subclass reads this to make openGramediaDigital VISIBLE or GONE. Change it only through
     * setIsOpenGDVisible so that a rebind is scheduled.
     */
    @Bindable
    protected boolean mIsOpenGDVisible;
    /**
     * Source of the title, rating average and review count. When it is null the subclass shows no
     * title and takes the zero-review text.
     */
    @Bindable
    protected DetailItem mDetailItem;

    /**
     * Called only by subclasses, which pass views already found in the inflated layout.
     * ActivityDetailBindingImpl passes zero for _localFieldCount because it observes no fields.
     */
    protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBorrow,
            Button btnWatchlist, CustomExpandableListView expandableListView, SmartImageView imgCover, Button openGramediaDigital,
            MaterialRatingBar rating, TextView textViewTitle, Toolbar toolbar, TextView txtReviews, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBorrow = btnBorrow;
        this.btnWatchlist = btnWatchlist;
        this.expandableListView = expandableListView;
        this.imgCover = imgCover;
        this.openGramediaDigital = openGramediaDigital;
        this.rating = rating;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.txtReviews = txtReviews;
        this.viewDivider = viewDivider;
    }

    public boolean getIsOpenGDVisible() {
        return mIsOpenGDVisible;
    }

    public abstract void setIsOpenGDVisible(boolean isOpenGDVisible);

    public DetailItem getDetailItem() {
        return mDetailItem;
    }

    public abstract void setDetailItem(DetailItem detailItem);

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the caller must add the returned root view itself.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater,
     * root, attachToRoot)}
     */
    @Deprecated
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot,
                _bindingComponent);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater) inflate(inflater)}
     */
    @Deprecated
    public static ActivityDetailBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail, null, false,
                _bindingComponent);
    }

    /**
     * Wraps a view that is already inflated; the cast in the overload below assumes that view came
     * from activity_detail.
     */
    public static ActivityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View) bind(view)}
     */
    @Deprecated
    public static ActivityDetailBinding bind(View view, Object _bindingComponent) {
        return (ActivityDetailBinding) bind(_bindingComponent, view, R.layout.activity_detail);
    }
}
