/*
 * Declares the binding for the fragment_library layout, which holds final references to its app
 * bar, header, banner image, category button, swipe-refresh container and recycler view. The
 * static factories either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument fetches DataBindingUtil's default component and passes it
 * to the matching component-taking overload. That overload calls ViewDataBinding's inflateInternal
 * or bind with R.layout.fragment_library. A concrete subclass supplies the views through the
 * protected constructor, and this binding declares no variables.
 */
package com.torberio.scoop.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torberio.eperpuswl.id.btpn.R;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAllCat;

  /**
   * Subclasses pass views they have already looked up in the inflated hierarchy. Each is stored
   * once in a final field, so callers can read it directly without calling findViewById.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView banner, Button btnCategory, LinearLayout layoutHeader,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshAllCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnCategory = btnCategory;
    this.layoutHeader = layoutHeader;
    this.recyclerview = recyclerview;
    this.swipeRefreshAllCat = swipeRefreshAllCat;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The only difference from the four-argument overload is the component, which here is the
    // process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_library layout, because bind
    // resolves the binding by that layout id.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
