/*
 * Declares typed references to the views of the about layout, plus static ways to obtain them.
 * inflate creates the layout through the data-binding library, and bind attaches to a view
 * hierarchy already inflated from R.layout.activity_about. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. The
 * protected constructor only stores the views it is given, and a concrete subclass resolves them
 * from the inflated layout. No variables are declared, so the binding holds view references and
 * nothing else.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutImgScoop;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView textViewTermsAndPrivacyPolicy;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * _localFieldCount is the number of observable field slots the subclass tracks. It is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutImgScoop, Button feedbackButton, Button reportButton, Button reviewButton,
      TextView textViewTermsAndPrivacyPolicy, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutImgScoop = aboutImgScoop;
    this.feedbackButton = feedbackButton;
    this.reportButton = reportButton;
    this.reviewButton = reviewButton;
    this.textViewTermsAndPrivacyPolicy = textViewTermsAndPrivacyPolicy;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_about, since bind looks the binding up
    // by that layout id.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
