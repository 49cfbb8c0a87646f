/*
 * Watch-list job tests: a signed-in reader marks a book on its detail screen, then borrows or
 * removes entries from the watch-list screen. The helpers lay the list out by hand so its rows
 * exist, find a row by title and run an entry of its popup menu, and read the newest dialog.
 * TestApp supplies sign-in, waiting and backend access.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.WatchlistActivity;
import com.torberio.scoop.model.user.WatchlistItemSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CacheStore;
import unnamed.DownloadStates;
import unnamed.WatchlistAdapter;

@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest {
    static RecyclerView list(WatchlistActivity screen) {
        // A measure and layout pass at a fixed 1080 by 1920 size makes the RecyclerView bind rows;
        // without it there is no view holder to click. Each call repeats the pass, so the rows
        // match the adapter's current data.
        RecyclerView list = screen.findViewById(R.id.rv_watchlist);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static int count(WatchlistActivity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    /** Picks an entry of the row's menu, the popup the row's menu button shows. */
    static void pick(WatchlistActivity screen, String title, int menuId) throws Exception {
        WatchlistAdapter adapter = (WatchlistAdapter) list(screen).getAdapter();
        int row = 0;
        while (!adapter.getItems().get(row).title.equals(title)) row++;
        list(screen).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.more_menu).performClick();
        // The popup is read from the adapter's private popupMenu field, which the click above
        // sets, and its entry is run directly instead of tapping a shown popup window.
        java.lang.reflect.Field field = WatchlistAdapter.class.getDeclaredField("popupMenu");
        field.setAccessible(true);
        ((PopupMenu) field.get(adapter)).getMenu().performIdentifierAction(menuId, 0);
    }

    static MaterialDialog dialog() {
        // Null until a dialog has been shown, which is why the waits below test for null first.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void notifyMeListsTheBookToBorrowOrRemove() throws Exception {
        LibraryActivity home = TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 104);
        Button watch = detail.findViewById(R.id.btn_watchlist);
        TestApp.waitUntil(() -> "Notify me".equals(watch.getText().toString()) && watch.isEnabled());
        watch.performClick();
        assertEquals("Notify me", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.waitUntil(() -> "Stop notifying".equals(watch.getText().toString()));
        // Adds a second watch-list entry at the backend, as from another device, so the list
        // screen must show it alongside book 104.
        TestApp.postElsewhere("watch-list", 102);

        ((NavigationView) home.findViewById(R.id.navigation_drawer)).getMenu().performIdentifierAction(R.id.nav_watchlist, 0);
        WatchlistActivity screen = TestApp.next(WatchlistActivity.class);
        TestApp.waitUntil(() -> count(screen) == 2);

        pick(screen, "Belajar Memasak", R.id.borrow_item);
        // The borrow counts as done only once the cache holds item 102 in the COMPLETED download
        // state, so the second borrow below meets a book that is already borrowed.
        TestApp.waitUntil(() -> CacheStore.getInstance().findBorrowed(102) != null
                && CacheStore.getInstance().findBorrowed(102).getDownloadStatus() == DownloadStates.DownloadState.COMPLETED.ordinal());
        pick(screen, "Belajar Memasak", R.id.borrow_item);
        TestApp.waitUntil(() -> dialog() != null && dialog().getContentView() != null
                && "You already borrow this book".equals(dialog().getContentView().getText().toString()));

        pick(screen, "Majalah Sains", R.id.remove_item);
        TestApp.waitUntil(() -> count(screen) == 1);
        // With one entry left, the empty-list text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void stopNotifyingOnTheDetailTakesTheBookOffTheList() throws Exception {
        TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 104);
        Button watch = detail.findViewById(R.id.btn_watchlist);
        TestApp.waitUntil(() -> "Notify me".equals(watch.getText().toString()) && watch.isEnabled());
        watch.performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.waitUntil(() -> "Stop notifying".equals(watch.getText().toString()));
        watch.performClick();
        assertEquals("Stop notifying", dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.waitUntil(() -> "Notify me".equals(watch.getText().toString()));
        WatchlistActivity screen = TestApp.open(new Intent(TestApp.app(), WatchlistActivity.class));
        // The list loads asynchronously; either a row or the visible empty text means loading
        // finished.
        TestApp.waitUntil(() -> count(screen) > 0 || screen.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        // Every remaining entry is checked, so the test also passes when the list is empty.
        for (WatchlistItemSummary item : ((WatchlistAdapter) list(screen).getAdapter()).getItems()) {
            assertNotEquals("Majalah Sains", item.title);
        }
    }
}
