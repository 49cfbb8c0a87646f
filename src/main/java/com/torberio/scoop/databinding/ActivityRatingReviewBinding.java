/*
 * Holds the twelve views of the activity_rating_review layout as public final fields. It also
 * holds one bindable boolean, mIsEmpty. The setter is abstract so that the concrete subclass can
 * store the value and schedule a rebind. The getter reads the field directly. The inflate and bind
 * overloads resolve to activity_rating_review, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ActivityRatingReviewBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View middleSeparator;
    @NonNull
    public final MaterialRatingBar ratingValue;
    @NonNull
    public final RecyclerView rvRating;
    @NonNull
    public final RecyclerView rvReviews;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View topSeparator;
    @NonNull
    public final TextView txtRatingValue;
    @NonNull
    public final TextView txtReview;
    @NonNull
    public final TextView txtTotalRating;
    /**
     * Protected so that the subclass setter can write it. It starts false until setIsEmpty is
     * called.
     */
    @Bindable
     protected boolean mIsEmpty;

    protected ActivityRatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , View bottomSeparator
        , Guideline guideline
        , View middleSeparator
        , MaterialRatingBar ratingValue
        , RecyclerView rvRating
        , RecyclerView rvReviews
        , SwipeRefreshLayout swipeRefresh
        , View topSeparator
        , TextView txtRatingValue
        , TextView txtReview
        , TextView txtTotalRating
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomSeparator = bottomSeparator;
        this.guideline = guideline;
        this.middleSeparator = middleSeparator;
        this.ratingValue = ratingValue;
        this.rvRating = rvRating;
        this.rvReviews = rvReviews;
        this.swipeRefresh = swipeRefresh;
        this.topSeparator = topSeparator;
        this.txtRatingValue = txtRatingValue;
        this.txtReview = txtReview;
        this.txtTotalRating = txtTotalRating;
    }
    /**
     * Implementations must store the value and mark it dirty so that the views follow it on the
     * next bind.
     */
    public abstract void setIsEmpty(boolean IsEmpty);
    /**
     * Returns the last value set, which can be ahead of the views until executeBindings runs.
     */
    public boolean getIsEmpty() {
        return mIsEmpty;
    }
    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's parent and attach choice through to inflation of
        // activity_rating_review.
        return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, R.layout.activity_rating_review, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching to one.
        return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, R.layout.activity_rating_review, null, false, component);
    }
    public static ActivityRatingReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRatingReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree and casts the result to this abstract type.
        return (ActivityRatingReviewBinding)bind(component, view, R.layout.activity_rating_review);
    }
}
