/*
 * Robolectric tests of the item detail screen, run after the seed reader signs in against the
 * backend that TestApp points the app at. openDetail starts DetailActivity with an item href in
 * the catalog_item extra. shown collects every text in the activity's window, so the tests can
 * wait on and assert what a user would read. One case checks the loaded texts, the expandable
 * groups and the reviews of item 101. The other opens a view link whose href query names item 999
 * and expects the not-found dialog to close the screen.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.BookDetailAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DetailJobTest {
    /**
     * Takes a full API href, which both these tests and PreviewJobTest build from the base that
     * pointAtBackend returns.
     */
    static DetailActivity openDetail(String href) throws Exception {
        return TestApp.open(new Intent(TestApp.app(), DetailActivity.class).putExtra("catalog_item", href));
    }

    static List<String> shown(DetailActivity detail) {
        return TestApp.texts(detail.getWindow().getDecorView());
    }

    @Test
    public void showsCoverSummaryInformationAndReviews() throws Exception {
        String base = TestApp.pointAtBackend();
        TestApp.signIn();
        DetailActivity detail = openDetail(base + "scoopcor/api/v1/items/101");
        // The title showing up means the item request has answered, so the steps below don't race
        // the background load.
        TestApp.waitUntil(() -> shown(detail).contains("Laut Bercerita"));
        ExpandableListView groups = detail.findViewById(R.id.expandable_list_view);
        // The user opens the groups once the review summary has arrived.
        TestApp.waitUntil(() -> ((BookDetailAdapter) groups.getExpandableListAdapter()).getReviewCount() == 2);
        // Groups 0 to 2 are expanded so their child rows are laid out and their texts reach shown;
        // rows of a collapsed group would be missing.
        for (int i = 0; i < 3; i++) {
            groups.expandGroup(i);
        }
        List<String> texts = shown(detail);
        assertTrue(texts.toString(), texts.contains("See all 2 reviews"));
        assertTrue(texts.toString(), texts.contains("Kisah persahabatan di pesisir."));
        assertTrue(texts.toString(), texts.contains("Sari Wulandari"));
        assertTrue(texts.toString(), texts.contains("Pustaka Nusantara"));
        // Either review body is enough, so the test doesn't depend on which of the two reviews the
        // group shows.
        assertTrue(texts.toString(), texts.contains("Sangat menyentuh.") || texts.contains("Lumayan."));
    }

    @Test
    public void aLinkWithTheHrefOfAMissingItemShowsItemNotFound() throws Exception {
        String base = TestApp.pointAtBackend();
        TestApp.signIn();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/detail?href=" + Uri.encode(base + "scoopcor/api/v1/items/999")));
        link.setClass(TestApp.app(), DetailActivity.class);
        DetailActivity detail = TestApp.open(link);
        // Checking both the type and isShowing keeps the wait from ending on some other latest
        // dialog.
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Book not found", dialog.getTitleView().getText().toString());
        // Confirming the dialog finishes the activity, so no empty detail screen stays behind.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(detail.isFinishing());
    }
}
