/*
 * Two-argument function given to ReviewPagerAdapter that smoothly scrolls the pager one page past
 * a position in the given direction. For example, (2, true) goes to page 3 and (2, false) to page
 * 1.
 */
package unnamed;

import com.torberio.scoop.view.WrapContentViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ReviewPageScroller extends Lambda implements Function2 {
    @Override
    public Object invoke(Object position, Object next) {
        // Arguments arrive boxed; a non-Number position or non-Boolean flag throws
        // ClassCastException.
        this.scrollToPage(((Number)position).intValue(), ((Boolean)next).booleanValue());
        return Unit.INSTANCE;
    }

    public final void scrollToPage(int position, boolean next) {
        this.pager.setCurrentItem(next ? position + 1 : position - 1, true);
    }

    ReviewPageScroller(WrapContentViewPager pager) {
        super(2);
        this.pager = pager;
    }

    final WrapContentViewPager pager;

}
