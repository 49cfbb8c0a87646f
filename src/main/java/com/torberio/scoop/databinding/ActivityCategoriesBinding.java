/*
 * Declares the views of the categories layout and the static ways to get a binding for it: inflate
 * a fresh view tree, or bind to a root that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_categories, and every bind overload ends
 * in ViewDataBinding.bind with the same id, so the library picks the concrete subclass from that
 * layout id. The view fields are final and set once in the constructor, so they point at the same
 * views for the binding's whole life.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torberio.eperpuswl.id.btpn.R;

/**
 * Holds the views of R.layout.activity_categories. It has no variables; the screen fills the
 * views itself.
 */
public abstract class ActivityCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final CardView actCategoryArea;

  @NonNull
  public final View pdTopCat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views already found in the inflated tree; the subclass maps the root first and passes
   * them in, and _localFieldCount is the number of observed fields that subclass tracks.
   */
  protected ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actCategoryArea,
      View pdTopCat,
      ProgressBar progressBar,
      RecyclerView rvCategories,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCategoryArea = actCategoryArea;
    this.pdTopCat = pdTopCat;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached anywhere, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityCategoriesBinding>inflateInternal(inflater, R.layout.activity_categories, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_categories layout.
   */
  public static ActivityCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_categories, because the binding class
    // is looked up by that layout id.
    return (ActivityCategoriesBinding)bind(component, view, R.layout.activity_categories);
  }
}
