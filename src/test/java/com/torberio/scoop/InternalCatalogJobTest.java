/*
 * Robolectric test of the internal collection tab on the home screen, which reuses the tab, grid
 * and category helpers of LibraryCatalogJobTest. After sign-in it waits for the two seed entries,
 * narrows them with the Panduan category, then picks All categories to lift the filter. Each time
 * it checks both the item count and the category button's label.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.InternalCollectionFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InternalCatalogJobTest {
    @Test
    public void showsTheOrganisationCatalogByItsOwnCategoryOrAll() throws Exception {
        LibraryActivity home = TestApp.signIn();
        View tab = LibraryCatalogJobTest.tab(home, InternalCollectionFragment.class);
        TestApp.waitUntil(() -> TestApp.texts(LibraryCatalogJobTest.grid(tab)).contains("Laporan Tahunan"));
        assertEquals(2, LibraryCatalogJobTest.grid(tab).getAdapter().getItemCount());

        // Passing true makes pickCategory check that the category screen was opened for the
        // internal catalog.
        LibraryCatalogJobTest.pickCategory(home, tab, "Panduan", true);
        // Waiting for Laporan Tahunan to vanish shows the filtered list has replaced the old one,
        // so the count read next is not stale.
        TestApp.waitUntil(() -> !TestApp.texts(LibraryCatalogJobTest.grid(tab)).contains("Laporan Tahunan"));
        assertEquals(1, LibraryCatalogJobTest.grid(tab).getAdapter().getItemCount());
        assertEquals("Panduan", ((Button) tab.findViewById(R.id.btn_category)).getText().toString());

        // The first entry takes the filter off again.
        LibraryCatalogJobTest.pickCategory(home, tab, "All categories", true);
        TestApp.waitUntil(() -> TestApp.texts(LibraryCatalogJobTest.grid(tab)).contains("Laporan Tahunan"));
        assertEquals(2, LibraryCatalogJobTest.grid(tab).getAdapter().getItemCount());
        assertEquals("All categories", ((Button) tab.findViewById(R.id.btn_category)).getText().toString());
    }
}
