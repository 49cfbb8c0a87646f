/*
 * Declares the typed binding for the item_list_downloaded_useritem layout. It exposes twelve views
 * and three bindable values: a download-in-progress flag, a downloaded flag and a
 * BorrowedItemSummary. Instances come from the static inflate or bind factories, which all resolve
 * to R.layout.item_list_downloaded_useritem with either the default or a caller-given binding
 * component. Values go in through abstract setters, which the concrete subclass implements to
 * store the value and schedule a rebind. The getters only return the stored fields.
 */
package com.torberio.scoop.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

public abstract class ItemListDownloadedUseritemBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartImageView coverImage;

  @NonNull
  public final ImageView downloadItem;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final ConstraintLayout overlayDim;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView validUntil;

  /**
   * Stored independently of mIsDownloaded. Nothing here keeps the two flags consistent, so callers
   * set each one explicitly.
   */
  @Bindable
  protected boolean mIsDownloadProgress;

  @Bindable
  protected boolean mIsDownloaded;

  /**
   * Holds the summary object exactly as the setter last received it.
   */
  @Bindable
  protected BorrowedItemSummary mBorrowedItemSummary;

  /**
   * Views are passed in alphabetical order of their field names. Several share a type (three
   * TextViews, two ImageViews, two ConstraintLayouts), so swapping two of those arguments would
   * still compile but bind the wrong view.
   */
  protected ItemListDownloadedUseritemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bookCardView, ConstraintLayout container,
      SmartImageView coverImage, ImageView downloadItem, Group group, ImageView moreMenu,
      ConstraintLayout overlayDim, ProgressBar progress, TextView publisher, TextView title,
      TextView txtSize, TextView validUntil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.container = container;
    this.coverImage = coverImage;
    this.downloadItem = downloadItem;
    this.group = group;
    this.moreMenu = moreMenu;
    this.overlayDim = overlayDim;
    this.progress = progress;
    this.publisher = publisher;
    this.title = title;
    this.txtSize = txtSize;
    this.validUntil = validUntil;
  }

  /**
   * Each of the three setters is abstract, so the concrete binding can mark its own dirty bit and
   * request a rebind along with storing the value.
   */
  public abstract void setIsDownloadProgress(boolean isDownloadProgress);

  public boolean getIsDownloadProgress() {
    return mIsDownloadProgress;
  }

  public abstract void setIsDownloaded(boolean isDownloaded);

  public boolean getIsDownloaded() {
    return mIsDownloaded;
  }

  /**
   * Takes the summary as a whole, so a change inside a summary already set is not picked up until
   * this is called again.
   */
  public abstract void setBorrowedItemSummary(BorrowedItemSummary borrowedItemSummary);

  public BorrowedItemSummary getBorrowedItemSummary() {
    return mBorrowedItemSummary;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal together with this layout's resource
   * id.
   */
  @NonNull
  @Deprecated
  public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListDownloadedUseritemBinding>inflateInternal(inflater, R.layout.item_list_downloaded_useritem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListDownloadedUseritemBinding>inflateInternal(inflater, R.layout.item_list_downloaded_useritem, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_list_downloaded_useritem layout. The default
   * component is used.
   */
  @NonNull
  public static ItemListDownloadedUseritemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class bind with this layout's id and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ItemListDownloadedUseritemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListDownloadedUseritemBinding)bind(component, view, R.layout.item_list_downloaded_useritem);
  }
}
