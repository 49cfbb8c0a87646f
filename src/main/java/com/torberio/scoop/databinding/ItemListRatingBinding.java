/*
 * Declares the rating summary row: a progress bar, a rating bar and a count text, driven by three
 * nullable Integer variables for the total, the count and the rating value. The static inflate and
 * bind overloads create or attach the binding for R.layout.item_list_rating, and those without a
 * component argument pass the default component. Subclasses implement the three setters and turn
 * the variables into view state.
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
 * Keeps one final reference per bound view, set once in the constructor.
 */
public abstract class ItemListRatingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final me.zhanghai.android.materialratingbar.MaterialRatingBar rating;
    @NonNull
    public final android.widget.TextView txtCount;
    /**
     * These are boxed and may be null; ItemListRatingBindingImpl reads a null as 0 when it binds.
     */
    @Bindable
    protected java.lang.Integer mTotalRating;
    @Bindable
    protected java.lang.Integer mCountRating;
    @Bindable
    protected java.lang.Integer mRatingValue;

    /**
     * Only subclasses call this, with views cast from the mapped bindings array.
     */
    protected ItemListRatingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , me.zhanghai.android.materialratingbar.MaterialRatingBar rating
        , android.widget.TextView txtCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.rating = rating;
        this.txtCount = txtCount;
    }
    /**
     * Change values only through these setters so the change is marked dirty; the paired getters
     * just return the stored field, or null if nothing was set.
     */
    public abstract void setTotalRating(@Nullable java.lang.Integer TotalRating);
    @Nullable
    public java.lang.Integer getTotalRating() {
        return mTotalRating;
    }
    public abstract void setCountRating(@Nullable java.lang.Integer CountRating);
    @Nullable
    public java.lang.Integer getCountRating() {
        return mCountRating;
    }
    public abstract void setRatingValue(@Nullable java.lang.Integer RatingValue);
    @Nullable
    public java.lang.Integer getRatingValue() {
        return mRatingValue;
    }

    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemListRatingBinding>inflateInternal(inflater, R.layout.item_list_rating, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<ItemListRatingBinding>inflateInternal(inflater, R.layout.item_list_rating, null, false, _bindingComponent);
    }
    public static ItemListRatingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemListRatingBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The layout id lets the library pick the binding class for this view.
        return (ItemListRatingBinding)bind(_bindingComponent, view, R.layout.item_list_rating);
    }

}
