/*
 * Builds one page per review for a ViewPager, each inflated from a data-binding layout with left
 * and right arrows. Arrow taps call onArrowClicked with the page's position and false for left or
 * true for right, leaving the page change to the callback. Each page's root view is the object the
 * pager tracks, so isViewFromObject compares by identity and destroyItem removes that view.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.scoop.databinding.ItemPagerReviewsBinding;
import com.torberio.scoop.model.Review;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewPagerAdapter extends PagerAdapter {

  private final List<Review> reviews;
  private final Function2<Integer, Boolean, Unit> onArrowClicked;


  @Override
  public int getCount() {
    return this.reviews.size();
  }


  @Override
  public Object instantiateItem( ViewGroup container, final int position) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    // Inflated with attachToRoot true, so the page is already in container; destroyItem removes it
    // again when the page is destroyed.
    ItemPagerReviewsBinding binding = ItemPagerReviewsBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
      // position is captured per page, so each arrow reports the page it sits on.
      binding.arrowLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            onArrowClicked.invoke(position, false);
          }
      });
      binding.arrowRight.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            onArrowClicked.invoke(position, true);
          }
      });
      Intrinsics.checkExpressionValueIsNotNull((binding), "it");
      binding.setReview(reviews.get(position));
      // Example: with 3 reviews the left arrow is hidden on page 0 and the right on page 2; a
      // single review hides both.
      binding.setLeftGone(position == 0);
      binding.setRightGone(position == CollectionsKt.getLastIndex(reviews));
      binding.executePendingBindings();
    Intrinsics.checkExpressionValueIsNotNull((binding), "ItemPagerReviewsBinding\n…dings()\n                }");
    View root = (binding).getRoot();
    Intrinsics.checkExpressionValueIsNotNull(root, "ItemPagerReviewsBinding\n…()\n                }.root");
    return root;
  }


  @Override
  public void destroyItem( ViewGroup container, int position,  Object objectData) {
    Intrinsics.checkParameterIsNotNull(container, "container");
    Intrinsics.checkParameterIsNotNull(objectData, "objectData");
    // objectData is the root view that instantiateItem returned for this page.
    container.removeView((View) objectData);
  }


  @Override
  public boolean isViewFromObject( View view,  Object objectData) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(objectData, "objectData");
    return view == objectData;
  }

  /**
   * The list is stored by reference, and getCount reads its size on each call.
   */
  public ReviewPagerAdapter(List<Review> listReviews, Function2<? super Integer, ? super Boolean, Unit> onclickArrow) {
    Intrinsics.checkParameterIsNotNull(listReviews, "listReviews");
    Intrinsics.checkParameterIsNotNull(onclickArrow, "onclickArrow");
    this.reviews = listReviews;
    this.onArrowClicked = (Function2<Integer, Boolean, Unit>) onclickArrow;
  }
}
