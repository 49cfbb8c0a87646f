/*
 * Checks the two kinds of analytics the app produces. Logs kept in CacheStore are posted to the
 * backend's analytics endpoint at each start. Hits are written under the GoogleAnalytics log tag.
 * A start goes through the launcher intent, and startAndGetPostedLogs waits until a new batch has
 * been posted and both kept lists, types 1 and 2, are empty again. The reading test keeps a page
 * view log while the reader is open, then expects the next start to post it as the batch's second
 * entry.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.MuPDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticLog;
import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {

    /** Starts the app from its launcher screen and waits until its kept logs are posted and removed. */
    static JsonArray startAndGetPostedLogs() throws Exception {
        // Counting the posts first lets the wait and the get below pick out the batch this start
        // adds; with 3 earlier posts, for example, the new batch is posts().get(3).
        int posted = posts().size();
        TestApp.open(TestApp.app().getPackageManager().getLaunchIntentForPackage(TestApp.app().getPackageName()));
        TestApp.waitUntil(() -> posts().size() > posted && CacheStore.getInstance().findTyped(1).isEmpty()
                && CacheStore.getInstance().findTyped(2).isEmpty());
        return posts().get(posted).getAsJsonArray();
    }

    static JsonObject startAndGetPostedLog() throws Exception {
        JsonArray logs = startAndGetPostedLogs();
        assertEquals(1, logs.size());
        return logs.get(0).getAsJsonObject();
    }

    static JsonArray posts() throws Exception {
        // The endpoint answers with every batch posted so far, each a JSON array of logs, in the
        // order they arrived, which get(posted) relies on.
        return new JsonParser().parse(TestApp.backendGet("api/analytics")).getAsJsonArray();
    }

    static List<String> hits() {
        List<String> out = new ArrayList<>();
        // Each message under this tag carries a hit's parameters, such as &t=, &ea= and &el=,
        // which the tests match as substrings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void eachStartKeepsAnAppOpenLogAndPostsItWithTheSignedInUser() throws Exception {
        // Pointing at the backend before signing in makes the first start a signed-out one, so its
        // log carries no user_id.
        TestApp.pointAtBackend();
        JsonObject signedOut = startAndGetPostedLog();
        assertEquals("app_open", signedOut.get("activity").getAsString());
        assertFalse(signedOut.has("user_id"));

        TestApp.signIn();
        JsonObject signedIn = startAndGetPostedLog();
        assertEquals("app_open", signedIn.get("activity").getAsString());
        // After signIn the same kind of start carries the signed-in reader's id, 1 on this
        // backend.
        assertEquals(1, signedIn.get("user_id").getAsInt());
    }

    @Test
    public void readingABorrowedBookSendsHitsAndKeepsAPageViewLogThatTheNextStartPosts() throws Exception {
        TestApp.signIn();
        DetailActivity detail = detail(105);
        Button button = detail.findViewById(R.id.btn_borrow);
        TestApp.waitUntil(() -> "Borrow".equals(button.getText().toString()));
        button.performClick();
        TestApp.waitUntil(() -> "Read".equals(button.getText().toString()));
        button.performClick();
        for (String action : new String[] {"Succeed Borrowing", "Succeed Downloading"}) {
            assertTrue(hits().toString(), hits().stream().anyMatch(h -> h.contains("&ea=" + action)
                    && h.contains("&el=Laut dan Langit (ID: 105)")));
        }
        Intent read = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The page view log is expected in CacheStore once the reader has been paused, so the
        // check follows pause.
        Robolectric.buildActivity(MuPDFActivity.class, read).setup().pause();

        List<AnalyticLog> kept = CacheStore.getInstance().findTyped(2);
        assertEquals(1, kept.size());
        JsonObject log = new JsonParser().parse(kept.get(0).getLogContent()).getAsJsonObject();
        assertEquals("page_view", log.get("activity").getAsString());
        assertEquals(105, log.get("item_id").getAsInt());
        assertEquals("1", log.get("page").getAsString());
        JsonArray posted = startAndGetPostedLogs();
        assertEquals(2, posted.size());
        // The posted entry equals the kept JSON exactly, so the log goes out as it was kept, with
        // no fields added.
        assertEquals(log, posted.get(1));
    }

    static DetailActivity detail(int item) throws Exception {
        // Storage write is granted before the screen opens, as BorrowJobTest.detail also does.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(TestApp.app(), DetailActivity.class)
                .putExtra("catalog_item", TestApp.pointAtBackend() + "scoopcor/api/v1/items/" + item);
        DetailActivity detail = TestApp.open(intent);
        // Text in the title marks the item's details as loaded from the backend.
        TestApp.waitUntil(() -> ((TextView) detail.findViewById(R.id.text_view_title)).getText().length() > 0);
        return detail;
    }

    @Test
    public void screensAndDetailSectionsSendHits() throws Exception {
        TestApp.signIn();
        DetailActivity detail = detail(101);
        ((ExpandableListView) detail.findViewById(R.id.expandable_list_view)).expandGroup(0);

        // The screen view hits come from opening the home and detail screens, and the summary
        // click hit comes from expanding the first section, labelled with the item's title.
        assertTrue(hits().toString(), hits().stream().anyMatch(h -> h.contains("&t=screenview") && h.contains("&cd=Library Screen")));
        assertTrue(hits().stream().anyMatch(h -> h.contains("&t=screenview") && h.contains("&cd=Detail Screen")));
        assertTrue(hits().stream().anyMatch(h -> h.contains("&ea=click_pdp_summary") && h.contains("&el=Laut Bercerita")));
    }
}
