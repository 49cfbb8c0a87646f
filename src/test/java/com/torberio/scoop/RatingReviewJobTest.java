/*
 * End-to-end Robolectric tests of the ratings-and-reviews screen, run against the backend TestApp
 * points the app at. Each test signs in, reaches the screen through the book detail list or by
 * starting it with an itemUrl extra, and waits for the review list to fill. It then checks the
 * average, the bars, a refresh or the result of a report. The static helper report waits on its
 * own for the screen to build its report dialog.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.RatingReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.BookDetailAdapter;

@RunWith(RobolectricTestRunner.class)
public class RatingReviewJobTest {
    static RecyclerView reviews(RatingReviewActivity screen) {
        return screen.findViewById(R.id.rvReviews);
    }

    /** Once the reasons have loaded, taps "report" on the review at the position, picks the reason at the index and sends it. */
    static void report(RatingReviewActivity screen, int position, int reason) throws Exception {
        // The private reportDialog field is read by reflection; waiting until it is non-null is
        // how this helper knows the reasons have loaded before it taps.
        Field built = RatingReviewActivity.class.getDeclaredField("reportDialog");
        built.setAccessible(true);
        TestApp.waitUntil(() -> built.get(screen) != null);
        reviews(screen).scrollToPosition(position);
        // The returned texts are not used; the call comes before the holder lookup because
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        TestApp.texts(reviews(screen));
        reviews(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtReportReview).performClick();
        // Checking the title as well as the type keeps another MaterialDialog that is still
        // showing from being taken for the report dialog.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Report review".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(reason);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void seeAllShowsAverageBarsAndReviewsAndReportsAReview() throws Exception {
        TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 101);
        ExpandableListView list = detail.findViewById(R.id.expandable_list_view);
        // Waits for the adapter and for a non-empty review section, since the link clicked next is
        // read from the review rows.
        TestApp.waitUntil(() -> list.getExpandableListAdapter() != null
                && !((BookDetailAdapter) list.getExpandableListAdapter()).getIsEmptyReview());
        // Group 2, child 0 is inflated afresh with no convertView; the count in its label matches
        // the two reviews awaited next.
        TestApp.clickText(list.getExpandableListAdapter().getChildView(2, 0, true, null, list), "See all 2 reviews");
        RatingReviewActivity screen = TestApp.next(RatingReviewActivity.class);
        TestApp.waitUntil(() -> reviews(screen).getAdapter().getItemCount() == 2);
        assertEquals("4.0", ((TextView) screen.findViewById(R.id.txtRatingValue)).getText().toString());
        List<String> bars = TestApp.texts(screen.findViewById(R.id.rvRating));
        // Read with the first bar as five stars, one 5-star and one 3-star review give (5 + 3) / 2
        // = 4.0, the average asserted above.
        assertEquals("[1, 0, 1, 0, 0]", bars.toString());
        assertTrue(TestApp.texts(reviews(screen)).contains("Lumayan."));
        reviews(screen).scrollToPosition(1);
        assertTrue(TestApp.texts(reviews(screen)).contains("Sangat menyentuh."));

        report(screen, 0, 1);
        String done = screen.getString(R.string.eperpus_message_report_review_success);
        // Exactly one success dialog is expected; a second copy would keep this wait from being
        // met.
        TestApp.waitUntil(() -> TestApp.dialogsSaying(done) == 1);
    }

    @Test
    public void pullToRefreshReloadsAndASecondReportIsRefused() throws Exception {
        TestApp.signIn();
        Intent intent = new Intent(TestApp.app(), RatingReviewActivity.class)
                .putExtra("itemUrl", TestApp.pointAtBackend() + "scoopcor/api/v1/items/101");
        RatingReviewActivity screen = Robolectric.buildActivity(RatingReviewActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> reviews(screen).getAdapter().getItemCount() == 2);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // mListener is SwipeRefreshLayout's private listener; calling its onRefresh runs the
        // screen's reload without simulating a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Requiring both the spinner to stop and a non-empty list means the assert below sees the
        // reloaded list, not a cleared one.
        TestApp.waitUntil(() -> !swipe.isRefreshing() && reviews(screen).getAdapter().getItemCount() > 0);
        TestApp.texts(swipe);
        assertEquals(2, reviews(screen).getAdapter().getItemCount());

        report(screen, 1, 0);
        TestApp.waitUntil(() -> TestApp.dialogsSaying(screen.getString(R.string.eperpus_message_report_review_success)) == 1);
        // The same review is reported again with another reason, and the conflict message is
        // expected instead of success.
        report(screen, 1, 2);
        String refused = screen.getString(R.string.eperpus_report_review_conflict_message);
        TestApp.waitUntil(() -> TestApp.dialogsSaying(refused) == 1);
    }

    @Test
    public void anErrorAnswerShowsOneDialog() throws Exception {
        TestApp.signIn();
        Intent intent = new Intent(TestApp.app(), RatingReviewActivity.class)
                .putExtra("itemUrl", TestApp.pointAtBackend() + "scoopcor/api/v1/items/999");
        Robolectric.buildActivity(RatingReviewActivity.class, intent).setup();
        // Waiting for any matching dialog and then asserting exactly one catches an error answer
        // that is shown twice.
        TestApp.waitUntil(() -> TestApp.dialogsSaying("The item was not found") > 0);
        assertEquals(1, TestApp.dialogsSaying("The item was not found"));
    }
}
