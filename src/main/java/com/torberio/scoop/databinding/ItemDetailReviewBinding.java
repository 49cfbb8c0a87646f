/*
 * Declares the typed binding for the item_detail_review layout. It holds five views and two
 * bindable values: an empty-review flag and a review count. Callers get an instance from the
 * static inflate or bind factories, which all pass R.layout.item_detail_review to the data binding
 * library. Values then go in through the abstract setters, which the concrete subclass implements
 * so that each change also schedules a rebind. The getters only return the last stored value and
 * never read the views.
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
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.view.WrapContentViewPager;
import com.itsronald.widget.ViewPagerIndicator;

public abstract class ItemDetailReviewBinding extends ViewDataBinding {
  @NonNull
  public final WrapContentViewPager reviewPager;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView titleReview;

  @NonNull
  public final TextView txtShowAllReviews;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * Backing value for the empty-review state. Only the subclass setter writes it, and
   * getIsEmptyReview reads it back.
   */
  @Bindable
  protected boolean mIsEmptyReview;

  /**
   * Boxed, so a null count can be stored, and the getter returns null unchanged.
   */
  @Bindable
  protected Integer mReviewCount;

  /**
   * The subclass passes views it has already found in the inflated hierarchy. _localFieldCount
   * tells the base class how many observable fields the binding tracks.
   */
  protected ItemDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapContentViewPager reviewPager, TextView textViewDescription, TextView titleReview,
      TextView txtShowAllReviews, ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewPager = reviewPager;
    this.textViewDescription = textViewDescription;
    this.titleReview = titleReview;
    this.txtShowAllReviews = txtShowAllReviews;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * Abstract so that the concrete binding can mark its own dirty bit and request a rebind while
   * storing the value.
   */
  public abstract void setIsEmptyReview(boolean isEmptyReview);

  public boolean getIsEmptyReview() {
    return mIsEmptyReview;
  }

  public abstract void setReviewCount(Integer reviewCount);

  public Integer getReviewCount() {
    return mReviewCount;
  }

  /**
   * Uses the process-wide default binding component. root supplies layout parameters, and it
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_detail_review layout, and the result is cast to
   * this type.
   */
  @NonNull
  public static ItemDetailReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailReviewBinding)bind(component, view, R.layout.item_detail_review);
  }
}
