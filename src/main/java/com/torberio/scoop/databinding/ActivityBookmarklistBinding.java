/*
 * Abstract data-binding class for the bookmark list layout, exposing its RecyclerView as
 * rvBookmark. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work against R.layout.activity_bookmarklist.
 * ActivityBookmarklistBindingImpl below extends it.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Holds the views of R.layout.activity_bookmarklist. It has no variables.
 */
public abstract class ActivityBookmarklistBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views.
   */
  @NonNull
  public final RecyclerView rvBookmark;

  /**
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityBookmarklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookmark = rvBookmark;
  }

  @NonNull
  public static ActivityBookmarklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityBookmarklistBinding>inflateInternal(inflater, R.layout.activity_bookmarklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookmarklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookmarklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and the caller must add it.
    return ViewDataBinding.<ActivityBookmarklistBinding>inflateInternal(inflater, R.layout.activity_bookmarklist, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_bookmarklist layout.
   */
  public static ActivityBookmarklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookmarklistBinding)bind(component, view, R.layout.activity_bookmarklist);
  }
}
