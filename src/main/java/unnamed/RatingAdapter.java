/*
 * Lists rating rows in a RecyclerView, one per entry of ratingCounts, binding each row's
 * data-binding layout to a rating value, the shared maxRating and that entry's count. Rows run
 * from the highest rating down, so the list is read with the top rating first.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torberio.scoop.databinding.ItemListRatingBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RatingAdapter extends RecyclerView.Adapter {

  private List<Integer> ratingCounts = new ArrayList<>();
  private int maxRating;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    bindHolder((RatingViewHolder) holder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
    return (RecyclerView.ViewHolder) createHolder(group, i);
  }

  /**
   * Neither setter notifies the adapter, so rows already on screen keep old values until the
   * caller triggers a refresh.
   */
  public final void setRatingCounts(List<Integer> ratingCounts) {
    Intrinsics.checkParameterIsNotNull(ratingCounts, "<set-?>");
    this.ratingCounts = ratingCounts;
  }

  public final void setMaxRating(int maxRating) {
    this.maxRating = maxRating;
  }

  @Override
  public int getItemCount() {
    return ratingCounts.size();
  }

  
  public RatingViewHolder createHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    // attachToRoot is false because RecyclerView adds the row view itself.
    ItemListRatingBinding binding = ItemListRatingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull((Object) binding, "ItemListRatingBinding.in…flater, viewGroup, false)");
    return new RatingViewHolder(binding);
  }

  
  public void bindHolder(RatingViewHolder viewHolder, int i) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    // Example: with 5 counts, position 0 shows rating 5 with ratingCounts.get(0), and position 4
    // shows rating 1.
    int ratingValue = ratingCounts.size() - i;
    viewHolder.bindValues(ratingValue, maxRating, ratingCounts.get(i));
  }

  public static final class RatingViewHolder extends RecyclerView.ViewHolder {
    private final ItemListRatingBinding binding;

    public RatingViewHolder(ItemListRatingBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final void bindValues(int ratingValue, int totalRating, int countRating) {
      ItemListRatingBinding binding = this.binding;
        binding.setRatingValue(ratingValue);
        binding.setTotalRating(totalRating);
        binding.setCountRating(countRating);
        // Applies the three values now rather than on the next frame, so the row shows them within
        // this bind.
        binding.executePendingBindings();
    }
  }
}
