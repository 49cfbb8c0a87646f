/*
 * Checks the borrowing history screen reached from the home drawer. It is empty before any borrow,
 * then shows one row per borrow, newest first, and a tap on a row opens that item's detail screen.
 * borrow and history also serve AddReviewJobTest to set up a review.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.BorrowedHistoryActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.BorrowedHistoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class BorrowedHistoryJobTest {
    /** Borrows the items through the detail screen's button, as the reader does. */
    static void borrow(int... items) throws Exception {
        // Each item goes through its own detail screen, and the wait for Read confirms that borrow
        // finished before the next begins.
        for (int item : items) {
            DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), item);
            TestApp.waitUntil(() -> "Borrow".equals(BorrowJobTest.button(detail).getText().toString()));
            BorrowJobTest.button(detail).performClick();
            TestApp.waitUntil(() -> "Read".equals(BorrowJobTest.button(detail).getText().toString()));
        }
    }

    /** Opens the borrowing history from the home screen's drawer and waits for the rows. */
    static BorrowedHistoryActivity history(LibraryActivity home, int rows) throws Exception {
        TestApp.drawer(home, R.id.nav_borrowing_history);
        BorrowedHistoryActivity history = TestApp.next(BorrowedHistoryActivity.class);
        // Waiting for an exact row count keeps the check from passing on a list still loading;
        // after borrowing 102 and 105 it waits for 2.
        TestApp.waitUntil(() -> list(history).getAdapter().getItemCount() == rows);
        TestApp.texts(list(history));
        return history;
    }

    static RecyclerView list(BorrowedHistoryActivity history) {
        return history.findViewById(R.id.recycler_view);
    }

    static BorrowedHistoryAdapter.BorrowedHistoryViewHolder row(BorrowedHistoryActivity history, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so callers read only
        // positions already on screen.
        return (BorrowedHistoryAdapter.BorrowedHistoryViewHolder) list(history).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void historyListsTheBorrowsNewestFirstAndOpensAnItem() throws Exception {
        LibraryActivity home = TestApp.signIn();
        // With nothing borrowed, history waits for zero rows and the empty text is shown.
        BorrowedHistoryActivity empty = history(home, 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_empty).getVisibility());

        borrow(102, 105);
        BorrowedHistoryActivity history = history(home, 2);
        assertEquals(View.GONE, history.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(2, list(history).getChildCount());
        List<String> first = TestApp.texts(row(history, 0).itemView);
        // Item 105 was borrowed last, so its title leads the list.
        assertTrue(first.toString(), first.contains("Laut dan Langit"));
        assertTrue(TestApp.texts(row(history, 1).itemView).contains("Belajar Memasak"));

        row(history, 0).getBinding().bookCardView.performClick();
        DetailActivity detail = TestApp.next(DetailActivity.class);
        // The detail screen receives the item's URL as catalog_item, the same extra
        // BorrowJobTest.detail sets.
        assertTrue(detail.getIntent().getStringExtra("catalog_item").endsWith("/items/105"));
    }
}
