/*
 * Holds a mutable list that callers fill through getItems and then notify. Each row binds a
 * BorrowedItemSummary into ItemBorrowHistoryBinding and loads the cover by URL. The two callbacks
 * given at construction receive values taken from the tapped row's summary. markReviewed flips
 * reviewStatus in place, so only the changed rows rebind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.scoop.databinding.ItemBorrowHistoryBinding;
import com.torberio.scoop.model.user.BorrowedItemSummary;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The borrowing history list over item_borrow_history: a tap on a card reports the catalog item's
 * href, and "add review" reports the borrowing href, the catalog item href and the title.
 */
public final class BorrowedHistoryAdapter extends RecyclerView.Adapter {
  /**
   * Exposed through getItems; the activity appends each loaded page and notifies itself.
   */
  private final List<BorrowedItemSummary> items;
  /**
   * Held through raw casts from the wildcard-typed constructor parameters; the calls pass plain
   * Strings, which any accepted function takes.
   */
  private final Function1<String, Unit> onItemClicked;
  private final Function3<String, String, String, Unit> onReviewClicked;

  public BorrowedHistoryAdapter(Function1<? super String, Unit> onItemClicked,
      Function3<? super String, ? super String, ? super String, Unit> onReviewClicked) {
    // A null callback is rejected here, at construction, rather than on the first tap.
    Intrinsics.checkParameterIsNotNull(onItemClicked, "onItemClicked");
    Intrinsics.checkParameterIsNotNull(onReviewClicked, "onReviewClicked");
    this.onItemClicked = (Function1) onItemClicked;
    this.onReviewClicked = (Function3) onReviewClicked;
    this.items = new ArrayList<>();
  }

  public final List<BorrowedItemSummary> getItems() {
    return this.items;
  }

  /**
   * Marks the rows of the catalog item with this id as reviewed, which hides their review link.
   */
  public final void markReviewed(long itemId) {
    // Scans every row because the same catalog item can appear in several borrowings, and each
    // match is notified on its own. Example: if rows 2 and 7 both match itemId 42, both rebind.
    for (int i = 0; i < this.items.size(); i++) {
      BorrowedItemSummary summary = this.items.get(i);
      // Rows without a catalog item href are skipped before urlToId is called.
      if (summary.catalogItem.href != null && AppUtilsKt.urlToId(summary.catalogItem.href) == itemId) {
        summary.reviewStatus = true;
        notifyItemChanged(i);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    ItemBorrowHistoryBinding binding = ItemBorrowHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BorrowedHistoryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final BorrowedItemSummary summary = this.items.get(position);
    // The cast holds because onCreateViewHolder creates only BorrowedHistoryViewHolder.
    ItemBorrowHistoryBinding binding = ((BorrowedHistoryViewHolder) holder).getBinding();
    binding.setBorrowedItemSummary(summary);
    binding.executePendingBindings();
    binding.coverImage.setImageUrl(summary.coverImage.href, null);
    // Listeners are set again on every bind, so a recycled row acts on the summary it now shows.
    binding.bookCardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        BorrowedHistoryAdapter.this.onItemClicked.invoke(summary.catalogItem.href);
      }
    });
    binding.txtAddReview.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Arguments go in the order borrowing href, catalog item href, title, and the receiving
        // Function3 must follow that order.
        BorrowedHistoryAdapter.this.onReviewClicked.invoke(summary.href, summary.catalogItem.href, summary.title);
      }
    });
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public static final class BorrowedHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept on the holder, so each bind reuses the inflated binding without looking views up again.
     */
    private final ItemBorrowHistoryBinding binding;

    public final ItemBorrowHistoryBinding getBinding() {
      return this.binding;
    }

    public BorrowedHistoryViewHolder(ItemBorrowHistoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
