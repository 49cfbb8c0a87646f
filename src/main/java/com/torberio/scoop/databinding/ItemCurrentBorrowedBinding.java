/*
 * Declares the binding for the item_current_borrowed card, which exposes the card, cover image,
 * more-menu icon, publisher, title, valid-until text and overlay view. It also holds a bindable
 * BorrowedItemSummary. The concrete subclass implements setBorrowedItemSummary and fills the
 * title, publisher and valid-until views from the summary on each rebind. The static factories
 * inflate R.layout.item_current_borrowed or bind an existing view, using DataBindingUtil's default
 * component when none is passed.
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
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

public abstract class ItemCurrentBorrowedBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final SmartImageView coverImage;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validUntil;

  @NonNull
  public final View viewOverlay;

  /**
   * This is the current loan shown on the card. Only the subclass's setter writes it, and only its
   * executeBindings reads it.
   */
  @Bindable
  protected BorrowedItemSummary mBorrowedItemSummary;

  protected ItemCurrentBorrowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, SmartImageView coverImage, ImageView moreMenu, TextView publisher,
      TextView title, TextView validUntil, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.moreMenu = moreMenu;
    this.publisher = publisher;
    this.title = title;
    this.validUntil = validUntil;
    this.viewOverlay = viewOverlay;
  }

  /**
   * The implementation stores the summary, marks it dirty and schedules a rebind instead of
   * updating the views immediately.
   */
  public abstract void setBorrowedItemSummary(@Nullable BorrowedItemSummary borrowedItemSummary);

  @Nullable
  public BorrowedItemSummary getBorrowedItemSummary() {
    // Returns null until the setter has been called.
    return mBorrowedItemSummary;
  }

  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The work is delegated to the component-taking overload, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrentBorrowedBinding>inflateInternal(inflater, R.layout.item_current_borrowed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, so the caller must attach the returned root to a parent.
    return ViewDataBinding.<ItemCurrentBorrowedBinding>inflateInternal(inflater, R.layout.item_current_borrowed, null, false, component);
  }

  public static ItemCurrentBorrowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentBorrowedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_current_borrowed layout.
    return (ItemCurrentBorrowedBinding)bind(component, view, R.layout.item_current_borrowed);
  }
}
