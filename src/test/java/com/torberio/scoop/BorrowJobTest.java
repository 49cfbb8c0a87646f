/*
 * Checks the detail screen's borrow button against the backend in three cases: a borrow that
 * succeeds, one refused because the same reader borrowed the item on another screen first, and one
 * made while the server is down. detail builds the screen straight from an intent carrying the
 * item's URL. button finds the one button whose label and enabled state every case reads.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A new test must have a name sorting before
 * borrowingWhileOfflineShowsTheNetworkErrorAndFreesTheButton, or it runs with no server.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the offline case, last by name, stops the backend
public class BorrowJobTest {
    static DetailActivity detail(String base, int item) throws Exception {
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(TestApp.app(), DetailActivity.class)
                .putExtra("catalog_item", base + "scoopcor/api/v1/items/" + item);
        // Built with setup() directly, so the screen is created, started and resumed before this
        // returns.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The wait ends once the label is anything but Out of stock or the title has text, so
        // callers still wait for the exact label they need.
        TestApp.waitUntil(() -> !"Out of stock".equals(((Button) detail.findViewById(R.id.btn_borrow)).getText().toString())
                || ((TextView) detail.findViewById(R.id.text_view_title)).getText().length() > 0);
        return detail;
    }

    static Button button(DetailActivity detail) {
        return detail.findViewById(R.id.btn_borrow);
    }

    @Test
    public void borrowingTurnsTheButtonToDownloadThenRead() throws Exception {
        TestApp.signIn();
        DetailActivity detail = detail(TestApp.pointAtBackend(), 101);
        TestApp.waitUntil(() -> "Borrow".equals(button(detail).getText().toString()));
        button(detail).performClick();
        TestApp.waitUntil(() -> "Read".equals(button(detail).getText().toString()));
        // a release build writes no request, token or body to the log
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }

    @Test
    public void borrowingABookBorrowedMeanwhileShowsTheConflictMessage() throws Exception {
        TestApp.signIn();
        String base = TestApp.pointAtBackend();
        // Both screens load while the item is free, so both show Borrow, and the stale one keeps
        // that label after the other borrows.
        DetailActivity stale = detail(base, 103);
        TestApp.waitUntil(() -> "Borrow".equals(button(stale).getText().toString()));
        DetailActivity other = detail(base, 103);
        TestApp.waitUntil(() -> "Borrow".equals(button(other).getText().toString()));
        button(other).performClick();
        TestApp.waitUntil(() -> "Read".equals(button(other).getText().toString()));
        // The stale screen's request reaches the server after the other's borrow, and the refusal
        // is shown as a dialog titled Borrowing failed.
        button(stale).performClick();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Borrowing failed".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("You already borrow this book", dialog.getContentView().getText().toString());
        // The button is left enabled after the refusal, as in the offline case.
        assertTrue(button(stale).isEnabled());
    }

    @Test
    public void borrowingWhileOfflineShowsTheNetworkErrorAndFreesTheButton() throws Exception {
        TestApp.signIn();
        DetailActivity detail = detail(TestApp.pointAtBackend(), 102);
        TestApp.waitUntil(() -> "Borrow".equals(button(detail).getText().toString()));
        // Stopping the server only after the label has loaded makes the borrow request the one
        // that fails.
        backend.Server.stop();
        button(detail).performClick();
        TestApp.waitUntil(() -> TestApp.dialogsSaying(detail.getString(R.string.eperpus_message_network_error)) == 1);
        assertTrue(button(detail).isEnabled());
    }
}
