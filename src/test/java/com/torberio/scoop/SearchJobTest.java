/*
 * Tests searching from the library screen and from the results screen against seeded catalog data:
 * suggestions while typing, opening a result, paging through results, and the empty case. The
 * analytics log is read from ShadowLog to check which completion event each search recorded. Two
 * pages of items are seeded once before the class runs.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.SearchResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchJobTest {
    static EditText field(View view) {
        // Depth-first, returning the first EditText found, which in the search view is its query
        // field.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String searchHits() {
        StringBuilder hits = new StringBuilder();
        // Messages logged under the analytics tag are joined one per line, so callers can test for
        // an event name with contains.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            hits.append(item.msg).append('\n');
        }
        return hits.toString();
    }

    @Test
    public void suggestsWhileTypingAndOpensTheChosenResult() throws Exception {
        LibraryActivity home = TestApp.signIn();
        View search = home.findViewById(R.id.searchViewLapism);
        EditText field = field(search);
        field.requestFocus();
        field.setText("laut");
        // Suggestions for "laut" must include both matching titles and leave out a title that does
        // not match.
        TestApp.waitUntil(() -> TestApp.texts(search).contains("Laut dan Langit"));
        assertTrue(TestApp.texts(search).contains("Laut Bercerita"));
        assertFalse(TestApp.texts(search).contains("Belajar Memasak"));

        TestApp.clickText(search, "Laut dan Langit");
        SearchResultActivity results = TestApp.next(SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.content);
        TestApp.waitUntil(() -> TestApp.texts(list).contains("Laut dan Langit"));
        // Picking a suggestion searches for its whole title, so only one item is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(searchHits().contains("Search Completed with Results"));
        assertFalse(searchHits().contains("Search Completed with No Result"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is started with the chosen item's catalog URL, which ends with its id
        // 105.
        assertTrue(detail.getStringExtra("catalog_item").endsWith("/items/105"));
    }

    @BeforeClass
    public static void seedTwoPages() throws Exception {
        LibraryCatalogJobTest.seedTwoPages();
    }

    static SearchResultActivity searchFor(String keyword) throws Exception {
        TestApp.signIn();
        return TestApp.open(new Intent(TestApp.app(), SearchResultActivity.class).putExtra("keyword", keyword));
    }

    @Test
    public void resultsComePageByPageUntilAllAreShown() throws Exception {
        SearchResultActivity results = searchFor("wulandari");
        RecyclerView list = results.findViewById(R.id.content);
        TestApp.waitUntil(() -> TestApp.texts(list).contains("Komik 1"));
        // The first page holds 20 items, so the count stays at 20 until the list is scrolled to
        // its end.
        assertEquals(20, list.getAdapter().getItemCount());
        // Text typed but not searched for leaves the next page to the search shown.
        field(results.findViewById(R.id.searchViewLapism)).setText("laut");
        // Scrolling far past the end loads the next page, and the count grows from 20 to 22.
        list.scrollBy(0, 100000);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 22);
        list.scrollBy(0, 100000);
        assertTrue(TestApp.texts(list).contains("Komik 20"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyMessage() throws Exception {
        SearchResultActivity results = searchFor("zebra");
        TestApp.waitUntil(() -> TestApp.texts(results.getWindow().getDecorView()).contains("No results for \"zebra\""));
        // A keyword that matches nothing is expected to give an empty adapter and the no-result
        // analytics event.
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.content)).getAdapter().getItemCount());
        assertTrue(searchHits().contains("Search Completed with No Result"));
    }
}
