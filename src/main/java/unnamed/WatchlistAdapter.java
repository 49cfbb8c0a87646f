/*
 * Shows watchlist entries as data-binding cards in a RecyclerView. A tap on a card goes to
 * onItemClicked with its entry; a tap on its more button opens a popup menu whose item clicks go
 * to onPopupMenuClicked with the entry and the menu item's id. Only the most recently shown popup
 * is kept, for dismissPopupMenu to close. getItems returns the adapter's own list, which starts
 * empty, for callers to fill before notifying the adapter.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ItemListDynamicGridBinding;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.github.snowdream.android.widget.SmartImageTask;
import com.github.snowdream.android.widget.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WatchlistAdapter extends RecyclerView.Adapter {
  private final List<WatchlistItemSummary> items;
  /**
   * Null until the first popup is shown; later popups replace the reference, so earlier ones can
   * no longer be dismissed through it.
   */
  private PopupMenu popupMenu;
  private final Function2<WatchlistItemSummary, Integer, Unit> onPopupMenuClicked;
  private final Function1<WatchlistItemSummary, Unit> onItemClicked;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    bindHolder((WatchlistViewHolder)holder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
    return createHolder(group, i);
  }

  private final void showPopupMenu(Context context, View view, WatchlistItemSummary summary) {
    // A new popup is built on every click, anchored to the card's more button.
    PopupMenu popupMenu = new PopupMenu(context, view);
    MenuInflater menuInflater = popupMenu.getMenuInflater();
      Intrinsics.checkExpressionValueIsNotNull(menuInflater, "menuInflater");

    menuInflater.inflate(R.menu.menu_watchlist, popupMenu.getMenu());
      // The first entry of menu_watchlist is shown only when currentlyAvailable is non-zero, so
      // this depends on that entry staying first in the menu resource; an entry with
      // currentlyAvailable 0 opens a menu without it.
      MenuItem firstItem = popupMenu.getMenu().getItem(0);
      Intrinsics.checkExpressionValueIsNotNull(firstItem, "menu.getItem(0)");
      firstItem.setVisible(summary.currentlyAvailable != 0);
      popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener)(new PopupMenu.OnMenuItemClickListener() {
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
          Function2 callback = WatchlistAdapter.this.onPopupMenuClicked;
          Intrinsics.checkExpressionValueIsNotNull(item, "item");
          callback.invoke(summary, item.getItemId());
          // The callback runs first; returning false reports the click to PopupMenu as not
          // handled.
          return false;
        }
      }));
      popupMenu.show();
      // Stored after show so dismissPopupMenu acts on the popup that is open now.
      this.popupMenu = popupMenu;
  }

  /**
   * Does nothing when no popup has been shown; the reference is kept after dismissing.
   */
  public final void dismissPopupMenu() {
    PopupMenu currentPopup = this.popupMenu;
    if (currentPopup != null) {
      currentPopup.dismiss();
    }

  }

  public final List<WatchlistItemSummary> getItems() {
    return this.items;
  }

  public WatchlistViewHolder createHolder( ViewGroup parent, int i) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    ItemListDynamicGridBinding binding = ItemListDynamicGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "ItemListDynamicGridBindi…tInflater, parent, false)");
    return new WatchlistViewHolder(binding);
  }

  public void bindHolder( WatchlistViewHolder holder, int i) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    WatchlistItemSummary summary = (WatchlistItemSummary)this.items.get(i);
    holder.bind(summary);
    ItemListDynamicGridBinding binding = holder.getBinding();
    // Listeners are replaced on every bind and capture this position's summary; the context is
    // read from the row at click time.
    binding.moreMenu.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        View root = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "root");
        Context context = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "root.context");
        ImageView moreMenu = binding.moreMenu;
        Intrinsics.checkExpressionValueIsNotNull(moreMenu, "moreMenu");
          showPopupMenu(context, (View)moreMenu, summary);
      
      }
    }));
    binding.bookCardView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
          WatchlistAdapter.this.onItemClicked.invoke(summary);
      }
    }));
    SmartImageView coverImage = binding.coverImage;
    // Once loaded, the cover is measured again using its current measured width and height.
    coverImage.setImageUrl(summary.coverImage.href, null, (SmartImageTask.OnCompleteListener)(new SmartImageTask.OnCompleteListener() {
      @Override
      public void onComplete() {
         SmartImageView coverImage = binding.coverImage;
        SmartImageView coverImage1 = binding.coverImage;
        Intrinsics.checkExpressionValueIsNotNull(coverImage1, "coverImage");
        int measuredWidth = coverImage1.getMeasuredWidth();
         SmartImageView coverImage2 = binding.coverImage;
        Intrinsics.checkExpressionValueIsNotNull(coverImage2, "coverImage");
        coverImage.measure(measuredWidth, coverImage2.getMeasuredHeight());
      }
    }));
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  /**
   * Kotlin's null checks throw if either callback is null.
   */
  public WatchlistAdapter(Function2<? super WatchlistItemSummary, ? super Integer, Unit> onPopupMenuClicked, Function1<? super WatchlistItemSummary, Unit> onItemClicked) {
    Intrinsics.checkParameterIsNotNull(onPopupMenuClicked, "onPopupMenuClicked");
    Intrinsics.checkParameterIsNotNull(onItemClicked, "onItemClicked");
    this.onPopupMenuClicked = (Function2)onPopupMenuClicked;
    this.onItemClicked = (Function1)onItemClicked;
    this.items = (List)(new ArrayList());
  }

  public static final class WatchlistViewHolder extends RecyclerView.ViewHolder {
    private final ItemListDynamicGridBinding binding;

    public final ItemListDynamicGridBinding getBinding() {
      return this.binding;
    }

    public final void bind(WatchlistItemSummary itemSummary) {
      Intrinsics.checkParameterIsNotNull(itemSummary, "itemSummary");
      ItemListDynamicGridBinding binding = this.binding;
      // executePendingBindings then applies the summary at once rather than on the next frame.
      binding.setWatchlistItemSummary(itemSummary);
      binding.executePendingBindings();
    }

    public WatchlistViewHolder(ItemListDynamicGridBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }
  }
}
