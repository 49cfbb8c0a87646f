/*
 * Abstract binding for the borrowed-history screen. It exposes the recycler view, toolbar and
 * empty-state text, and carries the isEmpty variable. The value lives in mIsEmpty, is read through
 * getIsEmpty, and is written by the subclass's setIsEmpty, which schedules a rebind that turns it
 * into visibility. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones tied to R.layout.activity_borrowed_history.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;

/**
 * Views of R.layout.activity_borrowed_history plus one bindable flag, isEmpty, which shows the
 * empty-state text.
 */
public abstract class ActivityBorrowedHistoryBinding extends ViewDataBinding {
  @NonNull
  public final DynamicRecyclerViewLinear recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Its visibility is the only view property this binding sets.
   */
  @NonNull
  public final TextView txtEmpty;

  /**
   * Written only through setIsEmpty, which also marks the binding dirty.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * Each view field is assigned once here from the mapped slots.
   */
  protected ActivityBorrowedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicRecyclerViewLinear recyclerView,
      Toolbar toolbar,
      TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
  }

  /**
   * Abstract so that the subclass can also set its dirty bit and request a rebind.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  /**
   * Returns the last stored value, false until setIsEmpty is called; it says nothing about whether
   * the view has been updated yet.
   */
  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static ActivityBorrowedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBorrowedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityBorrowedHistoryBinding>inflateInternal(inflater, R.layout.activity_borrowed_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBorrowedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBorrowedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached.
    return ViewDataBinding.<ActivityBorrowedHistoryBinding>inflateInternal(inflater, R.layout.activity_borrowed_history, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_borrowed_history layout.
   */
  public static ActivityBorrowedHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBorrowedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBorrowedHistoryBinding)bind(component, view, R.layout.activity_borrowed_history);
  }
}
