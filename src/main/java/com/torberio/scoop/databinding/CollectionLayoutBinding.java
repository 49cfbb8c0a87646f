/*
 * Declares the binding type for collection_layout: four views held as final fields and one
 * bindable boolean, isEmpty. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a tree that is already inflated.
 * Both paths end in a concrete subclass, which fills the fields through the protected constructor.
 * The deprecated overloads take an explicit binding component; the others pass DataBindingUtil's
 * default one.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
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
import android.widget.LinearLayout;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Views of R.layout.collection_layout plus one bindable flag, isEmpty, which shows the empty-state
 * layout with its borrow button.
 */
public abstract class CollectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBorrowItem;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvCurrentBorrowed;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Written only through setIsEmpty, which also marks the binding dirty.
   */
  @Bindable
  protected boolean mIsEmpty;

  /**
   * Only a concrete subclass calls this, passing the views it found in the inflated tree; the
   * fields are final, so each view reference stays fixed for the binding's life.
   */
  protected CollectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBorrowItem,
      LinearLayout layoutEmpty,
      RecyclerView rvCurrentBorrowed,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBorrowItem = btnBorrowItem;
    this.layoutEmpty = layoutEmpty;
    this.rvCurrentBorrowed = rvCurrentBorrowed;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  /**
   * Returns the last value given to setIsEmpty, or false, the field's default, before any call.
   */
  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionLayoutBinding>inflateInternal(inflater, R.layout.collection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the root layout
    // attributes from the XML are not applied.
    return ViewDataBinding.<CollectionLayoutBinding>inflateInternal(inflater, R.layout.collection_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated collection_layout layout.
   */
  public static CollectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from collection_layout; the layout id lets the
    // data binding library pick the matching binding class.
    return (CollectionLayoutBinding)bind(component, view, R.layout.collection_layout);
  }
}
