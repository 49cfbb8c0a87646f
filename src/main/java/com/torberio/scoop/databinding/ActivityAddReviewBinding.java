/*
 * Declares the add-review layout's views, its two bindable variables (a title string and an
 * AddReviewViewModel), and static inflate and bind entry points for R.layout.activity_add_review.
 * The variables live in protected fields so the getters can return them. The setters are abstract:
 * the concrete subclass stores the value, marks it dirty and schedules a rebind. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.viewmodel.AddReviewViewModel;

public abstract class ActivityAddReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtReview;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView txtCharacterCount;

  @NonNull
  public final TextView txtMinCharacter;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtSendReview;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleValue;

  @Bindable
  protected String mTitle;

  /**
   * View model whose review text is bound two-way to edtReview.
   */
  @Bindable
  protected AddReviewViewModel mViewModel;

  protected ActivityAddReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtReview, RatingBar rating,
      TextView txtCharacterCount, TextView txtMinCharacter, TextView txtReview,
      TextView txtSendReview, TextView txtTitle, TextView txtTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtReview = edtReview;
    this.rating = rating;
    this.txtCharacterCount = txtCharacterCount;
    this.txtMinCharacter = txtMinCharacter;
    this.txtReview = txtReview;
    this.txtSendReview = txtSendReview;
    this.txtTitle = txtTitle;
    this.txtTitleValue = txtTitleValue;
  }

  /**
   * Implementations store the title, which may be null, and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations store the view model, which may be null, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AddReviewViewModel viewModel);

  @Nullable
  public AddReviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReviewBinding>inflateInternal(inflater, R.layout.activity_add_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityAddReviewBinding>inflateInternal(inflater, R.layout.activity_add_review, null, false, component);
  }

  public static ActivityAddReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_add_review.
    return (ActivityAddReviewBinding)bind(component, view, R.layout.activity_add_review);
  }
}
