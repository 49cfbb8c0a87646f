/*
 * Base binding for R.layout.activity_watchlist that exposes no views and holds no variables, so it
 * is only a handle on the root view. Its inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id. Its bind overloads reach
 * ViewDataBinding.bind, which picks the concrete subclass from the same id.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Binding for R.layout.activity_watchlist, with no variables and no views of its own besides the
 * root.
 */
public abstract class ActivityWatchlistBinding extends ViewDataBinding {
  /**
   * Only passes through to ViewDataBinding; there are no view fields to set.
   */
  protected ActivityWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_watchlist layout.
   */
  public static ActivityWatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from activity_watchlist, because the binding class
    // is looked up by that layout id.
    return (ActivityWatchlistBinding)bind(component, view, R.layout.activity_watchlist);
  }
}
