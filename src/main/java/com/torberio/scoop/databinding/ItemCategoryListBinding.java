/*
 * Declares the binding for the item_category_list row, which exposes its FrameLayout container and
 * category TextView, plus one bindable String holding the category name. The subclass implements
 * setCategory and copies the stored string into tvCategory on each rebind. The static factories
 * inflate R.layout.item_category_list or bind an existing view, and they fall back to
 * DataBindingUtil's default component when none is given.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout categoryArea;

  @NonNull
  public final TextView tvCategory;

  /**
   * This is the text to display. It is set through setCategory and read by the subclass when it
   * rebinds.
   */
  @Bindable
  protected String mCategory;

  protected ItemCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout categoryArea, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryArea = categoryArea;
    this.tvCategory = tvCategory;
  }

  /**
   * The implementation marks the value dirty and schedules a rebind, so tvCategory changes later
   * and not inside this call.
   */
  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    // Returns null until setCategory has been called.
    return mCategory;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, so the caller must add it to a parent, for example inside a
    // list adapter.
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, null, false, component);
  }

  public static ItemCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_category_list layout.
    return (ItemCategoryListBinding)bind(component, view, R.layout.item_category_list);
  }
}
