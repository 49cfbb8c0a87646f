/*
 * Checks the home screen's collection tab. A book borrowed elsewhere appears on pull to refresh,
 * downloads on a first tap and opens the reader on a second. It stays listed as downloaded while
 * the server is down. find returns the collection fragment whose view exists, and collection moves
 * the pager to its last page to create it. list lays the recycler out at a fixed size so its rows
 * have view holders to read.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DownloadedItemAdapter;
import unnamed.CollectionFragment;

@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {
    static CollectionFragment find(LibraryActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only a fragment with a view counts, since one without a view has no rows to read.
            if (f instanceof CollectionFragment && f.getView() != null) return (CollectionFragment) f;
        }
        return null;
    }

    /** Opens the collection tab, the last one of the home screen. */
    static CollectionFragment collection(LibraryActivity home) throws Exception {
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The collection is the last page, so its index is the page count minus one, for example 3
        // with four pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        TestApp.waitUntil(() -> find(home) != null);
        return find(home);
    }

    static RecyclerView list(CollectionFragment f) {
        RecyclerView list = f.getView().findViewById(R.id.rvCurrentBorrowed);
        // The recycler is measured and laid out at 1080 by 1920 so that rows are bound and
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static ItemListDownloadedUseritemBinding row(CollectionFragment f, int position) {
        RecyclerView.ViewHolder holder = list(f).findViewHolderForAdapterPosition(position);
        // null while the row is not bound yet, which the tests' waits check for.
        return holder == null ? null : ((DownloadedItemAdapter.DownloadedItemViewHolder) holder).getBinding();
    }

    static boolean emptyShown(CollectionFragment f) {
        return f.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE;
    }

    static void pullToRefresh(CollectionFragment f) throws Exception {
        SwipeRefreshLayout swipe = f.getView().findViewById(R.id.swipeRefresh);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would, after setRefreshing(true) shows the spinner.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void aBookBorrowedElsewhereShowsOnRefreshDownloadsAndOpens() throws Exception {
        LibraryActivity home = TestApp.signIn();
        CollectionFragment collection = collection(home);
        TestApp.waitUntil(() -> emptyShown(collection));

        // The borrow is made on the backend without this screen, so the list shows it only after
        // the refresh below.
        TestApp.postElsewhere("borrowed-items", 102);
        pullToRefresh(collection);
        TestApp.waitUntil(() -> row(collection, 0) != null);
        assertFalse(emptyShown(collection));
        // The spinner has stopped once the refreshed list arrived.
        assertFalse(((SwipeRefreshLayout) collection.getView().findViewById(R.id.swipeRefresh)).isRefreshing());
        assertEquals("Belajar Memasak", row(collection, 0).getBorrowedItemSummary().title);
        assertFalse(row(collection, 0).getIsDownloaded());

        // A first tap on a book not yet downloaded starts its download, and the row then reports
        // it downloaded.
        row(collection, 0).container.performClick();
        TestApp.waitUntil(() -> row(collection, 0) != null && row(collection, 0).getIsDownloaded());
        pullToRefresh(collection);
        TestApp.waitUntil(() -> !((SwipeRefreshLayout) collection.getView().findViewById(R.id.swipeRefresh)).isRefreshing());

        row(collection, 0).container.performClick();
        ShadowActivity.IntentForResult reader = ReadJobTest.readerStart(home);
        assertEquals(976, reader.requestCode);
        assertNotNull(TestApp.open(reader.intent));

        // Offline, a home screen opened anew shows the copy of the list kept on the device.
        backend.Server.stop();
        CollectionFragment offline = collection(Robolectric.buildActivity(LibraryActivity.class).setup().get());
        TestApp.waitUntil(() -> row(offline, 0) != null);
        assertEquals("Belajar Memasak", row(offline, 0).getBorrowedItemSummary().title);
        // The row still reports the book downloaded while offline, so the download state is kept
        // on the device along with the list.
        assertTrue(row(offline, 0).getIsDownloaded());
    }
}
