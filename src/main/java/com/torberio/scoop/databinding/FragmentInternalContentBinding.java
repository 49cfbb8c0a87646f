/*
 * Declares the binding type for fragment_internal_content, exposing a button, a recycler view and
 * a swipe-refresh container, with no bindable variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads attach to an
 * existing root. The non-deprecated overloads supply DataBindingUtil's default component. Either
 * path yields a concrete subclass that fills the fields through the protected constructor.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Holds the views of R.layout.fragment_internal_content. Every field is set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentInternalContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCategory;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAllCat;

  /**
   * Only a concrete subclass calls this, passing views already found in the inflated tree in the
   * order button, list, refresh container.
   */
  protected FragmentInternalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCategory,
      RecyclerView recyclerview,
      SwipeRefreshLayout swipeRefreshAllCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.recyclerview = recyclerview;
    this.swipeRefreshAllCat = swipeRefreshAllCat;
  }

  @NonNull
  public static FragmentInternalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; the binding is returned in
    // both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternalContentBinding>inflateInternal(inflater, R.layout.fragment_internal_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentInternalContentBinding>inflateInternal(inflater, R.layout.fragment_internal_content, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_internal_content layout.
   */
  public static FragmentInternalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (FragmentInternalContentBinding)bind(component, view, R.layout.fragment_internal_content);
  }
}
