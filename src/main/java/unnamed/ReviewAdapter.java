/*
 * Lists reviews in a RecyclerView, binding each to a data-binding row and wiring the row's report
 * text to reportListener with that review's id. The adapter starts with an empty list, and
 * getReviews returns that same list, so callers fill or change it directly and then notify the
 * adapter.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.scoop.databinding.ItemListReviewsBinding;
import com.torberio.scoop.model.Review;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdapter extends RecyclerView.Adapter {

  private final List<Review> reviews = (List) new ArrayList();
  private final Function1<Long, Unit> reportListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    bindHolder((ReviewViewHolder) holder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
    return (RecyclerView.ViewHolder) createHolder(group, i);
  }

  public final List<Review> getReviews() {
    return this.reviews;
  }

  public ReviewViewHolder createHolder( ViewGroup viewGroup, int i) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    ItemListReviewsBinding binding = ItemListReviewsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull((Object) binding, "ItemListReviewsBinding.i…flater, viewGroup, false)");
    return new ReviewViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.reviews.size();
  }

  public void bindHolder( ReviewViewHolder viewHolder, int i) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    final Review review = reviews.get(i);
    viewHolder.bind(review);
    // The listener is replaced on every bind and captures this position's review, so a recycled
    // row reports the review it currently shows.
    viewHolder.getBinding().txtReportReview.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
          reportListener.invoke(review.getId());
        }
    });
  }

  /**
   * Kotlin's null check throws if reportListener is null; the wildcard type is cast away so the
   * field can be invoked with a Long.
   */
  public ReviewAdapter(Function1<? super Long, Unit> reportListener) {
    Intrinsics.checkParameterIsNotNull(reportListener, "reportListener");
    this.reportListener = (Function1<Long, Unit>) reportListener;
  }

  public static final class ReviewViewHolder extends RecyclerView.ViewHolder {
    private final ItemListReviewsBinding binding;

    public final ItemListReviewsBinding getBinding() {
      return this.binding;
    }

    public ReviewViewHolder(ItemListReviewsBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
    }

    public final void bind(Review review) {
      Intrinsics.checkParameterIsNotNull(review, "review");
      ItemListReviewsBinding binding = this.binding;
        binding.setReview(review);
        // Applies the review to the row immediately instead of on the next frame.
        binding.executePendingBindings();
    }
  }
}
