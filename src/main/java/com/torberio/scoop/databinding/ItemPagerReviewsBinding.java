/*
 * Declares the binding for a pager page that shows one review with a left and a right arrow. It
 * holds the six views of item_pager_reviews, three bindable values (review, leftGone, rightGone)
 * and static helpers that inflate that layout or attach to an existing view. The setters are
 * abstract; the implementing subclass also marks the change and schedules a rebind. The getters
 * here only return the stored field.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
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
import com.torberio.scoop.model.Review;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ItemPagerReviewsBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds. Assigning it directly skips the change bit, so updates
     * should go through setReview.
     */
    @Bindable
    protected Review mReview;
    /**
     * Defaults to false, which leaves the left arrow visible until a setter changes it.
     */
    @Bindable
    protected boolean mLeftGone;
    @Bindable
    protected boolean mRightGone;
    public final ImageView arrowLeft;

    public final ImageView arrowRight;

    public final TextView dateTime;

    public final TextView detailReview;

    public final TextView name;

    public final MaterialRatingBar rating;

    /**
     * The subclass passes 0 for _localFieldCount and hands in each view already cast from its
     * slot.
     */
    protected ItemPagerReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowLeft, ImageView arrowRight, TextView dateTime, TextView detailReview,
            TextView name, MaterialRatingBar rating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.dateTime = dateTime;
        this.detailReview = detailReview;
        this.name = name;
        this.rating = rating;
    }

    public abstract void setReview(@Nullable Review review);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    public abstract void setLeftGone(boolean leftGone);

    public boolean getLeftGone() {
        return mLeftGone;
    }

    public abstract void setRightGone(boolean rightGone);

    public boolean getRightGone() {
        return mRightGone;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pager_reviews, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pager_reviews, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_pager_reviews layout, because the result is cast to
     * this type.
     */
    public static ItemPagerReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPagerReviewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)bind(bindingComponent, view, R.layout.item_pager_reviews);
    }
}
