/*
 * Declares the review row binding: public references to the review text, rating bar, date, name
 * and report-review views, plus one bindable Review. The inflate overloads build
 * R.layout.item_list_reviews, and bind attaches to an existing view of that layout. Overloads
 * without a component argument use the default component from DataBindingUtil. A subclass
 * implements setReview and maps the Review onto the views.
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

public abstract class ItemListReviewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView detailReview;
    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar rating;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtReportReview;
    /**
     * Change this only through setReview; a direct write is not marked dirty and triggers no
     * rebind.
     */
    @Bindable
    protected com.torberio.scoop.model.Review mReview;

    /**
     * Only subclasses call this, passing views already cast from the mapped bindings array.
     */
    protected ItemListReviewsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView detailReview
        , me.zhanghai.android.materialratingbar.MaterialRatingBar rating
        , android.widget.TextView txtDate
        , android.widget.TextView txtName
        , android.widget.TextView txtReportReview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailReview = detailReview;
        this.rating = rating;
        this.txtDate = txtDate;
        this.txtName = txtName;
        this.txtReportReview = txtReportReview;
    }
    public abstract void setReview(@Nullable com.torberio.scoop.model.Review Review);
    /**
     * Returns the last Review given to the setter, or null before one is set.
     */
    @Nullable
    public com.torberio.scoop.model.Review getReview() {
        return mReview;
    }

    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemListReviewsBinding>inflateInternal(inflater, R.layout.item_list_reviews, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<ItemListReviewsBinding>inflateInternal(inflater, R.layout.item_list_reviews, null, false, _bindingComponent);
    }
    public static ItemListReviewsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemListReviewsBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id lets the library pick which binding class to build for the view.
        return (ItemListReviewsBinding)bind(_bindingComponent, view, R.layout.item_list_reviews);
    }

}
