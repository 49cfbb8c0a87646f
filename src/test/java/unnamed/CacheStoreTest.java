/*
 * Exercises the cache store over a real store file. Records are saved, the store is reopened
 * through a fresh configuration, and the reads check what survived. Each openStore call plays the
 * part of an app restart, so every assertion is about persisted data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheStoreTest {

    /** Configures the store as AppDelegate does; a new configuration reopens it from its files. */
    private static void openStore() {
        DataStore.init(RuntimeEnvironment.getApplication());
        DataStore.setDefaultConfig(new DatabaseConfig.Builder()
                .name("Example Reader.realm")
                .schemaVersion(6L)
                .migration(new DatabaseMigration())
                .build());
    }

    private static Bookmark page(int itemId, int pageNumber) {
        Bookmark bookmark = new Bookmark();
        bookmark.setItemId(itemId);
        bookmark.setPageNumber(pageNumber);
        return bookmark;
    }

    @Test
    public void recordsAreSavedQueriedDeletedAndKeptAcrossAReopen() {
        openStore();
        CacheStore store = CacheStore.getInstance();
        store.savePage(page(7, 12));
        // Item 7 gets pages 12 and 3, and item 8 gets page 1; deleting page 12 leaves item 7 with
        // only page 3.
        store.savePage(page(7, 3));
        store.savePage(page(8, 1));
        Item item = new Item();
        item.setItemId(7L);
        item.setHrefReturn("https://host/borrowed/7");
        ArrayList<Item> items = new ArrayList<>();
        items.add(item);
        store.saveBorrowed(items);
        AnalyticLog first = new AnalyticLog();
        first.setType(2);
        store.saveTypedRecord(first);
        AnalyticLog second = new AnalyticLog();
        second.setType(2);
        store.saveTypedRecord(second);
        store.deletePage(7, 12);

        openStore();
        List<Bookmark> pages = store.findPages(7);
        assertEquals(1, pages.size());
        assertEquals(3, pages.get(0).getPageNumber());
        assertEquals("https://host/borrowed/7", store.findBorrowed(7L).getHrefReturn());
        List<AnalyticLog> logs = store.findTyped(2);
        assertEquals(2, logs.size());
        // Ids follow save order, so the second record has id 2 and the first has id 1, the id
        // deleted below.
        assertEquals(2, logs.get(1).getId());

        // Deleting the borrowed item must also clear its pages, as the check of item 7 below
        // shows, while item 8 keeps its page.
        store.deleteBorrowed(7L);
        store.deleteTypedByIds(new Integer[]{1});
        openStore();
        assertNull(store.findBorrowed(7L));
        assertEquals(0, store.findPages(7).size());
        assertEquals(1, store.findPages(8).size());
        // Of the two type 2 records, only the one with id 2 remains.
        assertEquals(1, store.findTyped(2).size());
    }
}
