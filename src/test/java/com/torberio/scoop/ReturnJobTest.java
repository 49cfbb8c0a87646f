/*
 * Tests returning a borrowed and downloaded book from the collection list. After borrowing on the
 * detail screen, the collection is refreshed until its first row is marked downloaded. The return
 * action is then confirmed, and the list, the cache record and the book file are all checked to be
 * gone.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.CacheStore;
import unnamed.CollectionFragment;

@RunWith(RobolectricTestRunner.class)
public class ReturnJobTest {
    @Test
    public void returningADownloadedBookRemovesItAndItsFiles() throws Exception {
        LibraryActivity home = TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 101);
        TestApp.waitUntil(() -> "Borrow".equals(BorrowJobTest.button(detail).getText().toString()));
        BorrowJobTest.button(detail).performClick();
        TestApp.waitUntil(() -> "Read".equals(BorrowJobTest.button(detail).getText().toString()));
        // The file path is taken from the cached borrow record now, because the return removes
        // that record.
        File book = new File(CacheStore.getInstance().findBorrowed(101).getFilePath());
        assertTrue(book.exists());

        CollectionFragment collection = CollectionJobTest.collection(home);
        CollectionJobTest.pullToRefresh(collection);
        TestApp.waitUntil(() -> CollectionJobTest.row(collection, 0) != null
                && CollectionJobTest.row(collection, 0).getIsDownloaded());
        // The menu handler is called directly with the row's summary instead of opening the popup
        // menu.
        collection.onMenuItemSelected(CollectionJobTest.row(collection, 0).getBorrowedItemSummary(), R.id.return_item);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getTitleView().getText().toString().equals("Return book"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        TestApp.waitUntil(() -> CollectionJobTest.emptyShown(collection));
        assertNull(CacheStore.getInstance().findBorrowed(101));
        // Returning deletes the downloaded file from disk as well as the cache entry.
        assertFalse(book.exists());
    }
}
