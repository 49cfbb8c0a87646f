/*
 * Declares the binding for the item_borrow_history card, which exposes the card, cover image,
 * date, separator, publisher, title and add-review views as final fields. It also holds a bindable
 * BorrowedItemSummary. The concrete subclass implements setBorrowedItemSummary, and its
 * executeBindings copies values from the summary into these views. The static factories inflate
 * R.layout.item_borrow_history or bind an existing view, using DataBindingUtil's default component
 * whenever none is passed.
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
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

public abstract class ItemBorrowHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final SmartImageView coverImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAddReview;

  /**
   * This is the summary shown on the card. It is written only by the subclass's
   * setBorrowedItemSummary and read by its executeBindings on the next rebind.
   */
  @Bindable
  protected BorrowedItemSummary mBorrowedItemSummary;

  protected ItemBorrowHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, SmartImageView coverImage, TextView date, View lineSeparator,
      TextView publisher, TextView title, TextView txtAddReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.date = date;
    this.lineSeparator = lineSeparator;
    this.publisher = publisher;
    this.title = title;
    this.txtAddReview = txtAddReview;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass and not during this call.
   */
  public abstract void setBorrowedItemSummary(@Nullable BorrowedItemSummary borrowedItemSummary);

  @Nullable
  public BorrowedItemSummary getBorrowedItemSummary() {
    // Returns whatever was last passed to the setter, or null if the setter has never been called.
    return mBorrowedItemSummary;
  }

  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The work is delegated to the component-taking overload, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBorrowHistoryBinding>inflateInternal(inflater, R.layout.item_borrow_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached, so the caller is responsible for
    // adding the returned root to a view hierarchy.
    return ViewDataBinding.<ItemBorrowHistoryBinding>inflateInternal(inflater, R.layout.item_borrow_history, null, false, component);
  }

  public static ItemBorrowHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBorrowHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_borrow_history layout.
    return (ItemBorrowHistoryBinding)bind(component, view, R.layout.item_borrow_history);
  }
}
