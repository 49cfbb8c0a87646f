/*
 * Shows catalog search results in a RecyclerView whose list grows by appended batches and can be
 * emptied. Each bind fills the row's data-binding values, sends row taps to listener, starts
 * loading the cover from its URL and sets a slide animation chosen by comparing the position with
 * lastPosition, the previously bound position. When a row leaves the window its animation is
 * cleared.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.ItemSearchResultBinding;
import com.torberio.scoop.model.organization.CatalogItem;
import com.github.snowdream.android.widget.SmartImageTask;
import com.github.snowdream.android.widget.SmartImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends RecyclerView.Adapter {
  private final Function1<CatalogItem, Unit> listener;
  /**
   * Starts at -1, so the first bound row, position 0, gets scroll_down.
   */
  private int lastPosition;
  private final List<CatalogItem> items;

  @Override
  public void onBindViewHolder( RecyclerView.ViewHolder holder, int i) {
    bindHolder((SearchResultAdapter.SearchResultViewHolder)holder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup group, int i) {
    return (RecyclerView.ViewHolder)createHolder(group, i);
  }

  @Override
  public void onViewDetachedFromWindow( RecyclerView.ViewHolder viewHolder) {
    clearHolderAnimation((SearchResultAdapter.SearchResultViewHolder)viewHolder);
  }

  /**
   * The batch is appended after the current items, and the list's new last index is reported as
   * inserted.
   */
  public final void addItems(List<CatalogItem> listCatalogItemResult) {
    Intrinsics.checkParameterIsNotNull(listCatalogItemResult, "listCatalogItemResult");
    this.items.addAll((Collection)listCatalogItemResult);
    this.notifyItemInserted(CollectionsKt.getLastIndex(this.items));
  }

  public final void clearItems() {
    this.items.clear();
    // Full refresh, since every row is gone.
    this.notifyDataSetChanged();
  }

  public  SearchResultAdapter.SearchResultViewHolder createHolder( ViewGroup parent, int i) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    ItemSearchResultBinding binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkExpressionValueIsNotNull(binding, "ItemSearchResultBinding.…tInflater, parent, false)");
    return new SearchResultAdapter.SearchResultViewHolder(binding);
  }

  public void bindHolder( SearchResultAdapter.SearchResultViewHolder viewHolder,  int i) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    CatalogItem item = (CatalogItem)this.items.get(i);
    viewHolder.bind(item);
    ItemSearchResultBinding binding = viewHolder.getBinding();
    binding.getRoot().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Captures this bind's item, so a recycled row reports the entry it now shows.
        SearchResultAdapter.this.listener.invoke(item);
      }
    }));
    SmartImageView coverImage = binding.coverImage;
    // When loading completes the image is measured again with its current measured width and
    // height.
    coverImage.setImageUrl(item.coverImage.href, null, (SmartImageTask.OnCompleteListener)(new SmartImageTask.OnCompleteListener() {
      @Override
      public void onComplete() {
        coverImage.measure(coverImage.getMeasuredWidth(), coverImage.getMeasuredHeight());
      }
    }));
    View root = binding.getRoot();
    Intrinsics.checkExpressionValueIsNotNull(root, "root");
    // Example: binding position 5 after lastPosition 4 loads scroll_down; scrolling back to
    // position 3 after 5 loads scroll_up; equal positions also give scroll_up.
    Animation animation = AnimationUtils.loadAnimation(root.getContext(), i > SearchResultAdapter.this.lastPosition ? R.anim.scroll_down : R.anim.scroll_up);
    View itemView = viewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    itemView.setAnimation(animation);
    // Recorded after the animation is chosen, so the next bind compares against this row.
    SearchResultAdapter.this.lastPosition = viewHolder.getAdapterPosition();
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public void clearHolderAnimation( SearchResultAdapter.SearchResultViewHolder holder) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // Runs the base detach handling, then clears the row's animation so a reused row does not
    // start with it.
    super.onViewDetachedFromWindow((RecyclerView.ViewHolder)holder);
    holder.itemView.clearAnimation();
  }

  public SearchResultAdapter(Function1<? super CatalogItem, Unit> listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = (Function1)listener;
    this.lastPosition = -1;
    this.items = (List)(new ArrayList());
  }

  public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    private final ItemSearchResultBinding binding;

    public final ItemSearchResultBinding getBinding() {
      return this.binding;
    }

    public final void bind(CatalogItem catalogItem) {
      Intrinsics.checkParameterIsNotNull(catalogItem, "catalogItem");
      ItemSearchResultBinding binding = this.binding;
      // Example: currentlyAvailable 0 marks the row unavailable unless
      // AppUtilsKt.isAvailabilityIgnored() returns true; any non-zero value marks it available.
      binding.setIsAvailable(AppUtilsKt.isAvailabilityIgnored() || catalogItem.currentlyAvailable != 0);
      binding.setCatalogItem(catalogItem);
      binding.executePendingBindings();
    }

    public SearchResultViewHolder(ItemSearchResultBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }
  }
}
