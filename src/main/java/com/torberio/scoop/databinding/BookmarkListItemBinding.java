/*
 * Declares the single text view of a bookmark list row and its one bindable variable, an Integer
 * page number, plus static factories that inflate R.layout.bookmark_list_item or bind to an
 * existing root. The page number must be set through setPageNumber, which the subclass implements
 * to flag the change and request a rebind. The value then appears as text on the next pass.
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

/**
 * Binding for R.layout.bookmark_list_item, with one variable: the bookmarked pageNumber.
 */
public abstract class BookmarkListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtPageNumber;

  /**
   * Null until setPageNumber is called; the subclass shows 0 for null instead of failing.
   */
  @Bindable
  protected Integer mPageNumber;

  protected BookmarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtPageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPageNumber = txtPageNumber;
  }

  /**
   * Accepts null, in which case the row shows 0.
   */
  public abstract void setPageNumber(@Nullable Integer pageNumber);

  @Nullable
  public Integer getPageNumber() {
    // Returns the last value passed to setPageNumber, or null before the first call.
    return mPageNumber;
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmarkListItemBinding>inflateInternal(inflater, R.layout.bookmark_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<BookmarkListItemBinding>inflateInternal(inflater, R.layout.bookmark_list_item, null, false, component);
  }

  /**
   * view must be the root of an inflated bookmark_list_item layout.
   */
  public static BookmarkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from bookmark_list_item, because the binding class
    // is looked up by that layout id.
    return (BookmarkListItemBinding)bind(component, view, R.layout.bookmark_list_item);
  }
}
