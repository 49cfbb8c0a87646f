/*
 * Declares the typed binding for the item_library_list layout. It exposes seven views and two
 * bindable values: an availability flag and a CatalogItem. The static inflate and bind factories
 * all resolve to R.layout.item_library_list, using either the default or a caller-given binding
 * component. The concrete subclass implements the setters to store each value and schedule a
 * rebind, and the getters just return the stored fields.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.organization.CatalogItem;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class ItemLibraryListBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final MaterialRatingBar ratingStart;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewOverlay;

  /**
   * Availability state; only the subclass setter writes it.
   */
  @Bindable
  protected boolean mIsAvailable;

  /**
   * The catalog entry the card shows. It may be null, and the getter returns whatever the setter
   * last stored.
   */
  @Bindable
  protected CatalogItem mCatalogItem;

  /**
   * Views arrive in a fixed order. coverImage and viewOverlay are plain ImageView and View, and
   * each of the three TextViews is told apart only by position.
   */
  protected ItemLibraryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, ImageView coverImage, TextView publisher,
      MaterialRatingBar ratingStart, TextView stock, TextView title, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.publisher = publisher;
    this.ratingStart = ratingStart;
    this.stock = stock;
    this.title = title;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Abstract so that the concrete binding can set its dirty bit and request a rebind along with
   * storing the flag.
   */
  public abstract void setIsAvailable(boolean isAvailable);

  public boolean getIsAvailable() {
    return mIsAvailable;
  }

  /**
   * Takes the item as a whole, so a change inside an item already set is not picked up until this
   * is called again.
   */
  public abstract void setCatalogItem(CatalogItem catalogItem);

  public CatalogItem getCatalogItem() {
    return mCatalogItem;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and it is the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryListBinding>inflateInternal(inflater, R.layout.item_library_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLibraryListBinding>inflateInternal(inflater, R.layout.item_library_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_library_list layout, and the result is cast to
   * this type.
   */
  @NonNull
  public static ItemLibraryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLibraryListBinding)bind(component, view, R.layout.item_library_list);
  }
}
