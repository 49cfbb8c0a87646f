/*
 * Drives the review flow from the borrowing history: borrow an item, tap its add-review link, fill
 * in the review screen and send it, then check what the backend holds. review returns the history
 * screen, the intent it started and the opened review screen together. The first test needs all
 * three to hand the review screen's result back to the history screen.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.AddReviewActivity;
import com.torberio.scoop.activity.BorrowedHistoryActivity;
import com.torberio.scoop.activity.LibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddReviewJobTest {
    /** How many borrows the backend holds for the reader so far (one backend per test class). */
    static int borrowed;

    /** Borrows the item, taps "add review" on its history row and opens the review screen it starts. */
    static Object[] review(LibraryActivity home, int item) throws Exception {
        BorrowedHistoryJobTest.borrow(item);
        // Each call adds one borrow and the count is the row total history waits for, since the
        // backend keeps earlier borrows; row 0 is the item just borrowed because history lists
        // newest first.
        BorrowedHistoryActivity history = BorrowedHistoryJobTest.history(home, ++borrowed);
        BorrowedHistoryJobTest.row(history, 0).getBinding().txtAddReview.performClick();
        Intent started;
        // History may start other screens before the review screen, so started activities are
        // drained until the one for AddReviewActivity comes up.
        do {
            started = shadowOf(history).getNextStartedActivityForResult().intent;
        } while (!started.getComponent().getClassName().equals(AddReviewActivity.class.getName()));
        return new Object[] {history, started, TestApp.<AddReviewActivity>open(started)};
    }

    static void send(AddReviewActivity screen, float rating, String text) {
        ((RatingBar) screen.findViewById(R.id.rating)).setRating(rating);
        ((EditText) screen.findViewById(R.id.edtReview)).setText(text);
        TestApp.click(screen, R.id.txtSendReview);
    }

    @Test
    public void aReviewFromTheHistoryReachesTheBackendAndComesBack() throws Exception {
        Object[] opened = review(TestApp.signIn(), 102);
        BorrowedHistoryActivity history = (BorrowedHistoryActivity) opened[0];
        AddReviewActivity screen = (AddReviewActivity) opened[2];
        send(screen, 4f, "Resepnya mudah diikuti.");
        TestApp.waitUntil(screen::isFinishing);
        // Robolectric does not pass a finished screen's result back by itself, so the test gives
        // history the review screen's result code and intent.
        shadowOf(history).receiveResult((Intent) opened[1], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        TestApp.texts(BorrowedHistoryJobTest.list(history));
        // Once the result is handled, the reviewed row no longer offers the add-review link.
        assertEquals(View.GONE, BorrowedHistoryJobTest.row(history, 0).getBinding().txtAddReview.getVisibility());
        assertTrue(TestApp.backendGet("scoopcor/api/v1/items/102/reviews").contains("Resepnya mudah diikuti."));
    }

    @Test
    public void aRatingIsRequiredAndAShortReviewIsConfirmedFirst() throws Exception {
        AddReviewActivity screen = (AddReviewActivity) review(TestApp.signIn(), 105)[2];
        // A rating of zero is refused with exactly one check2 dialog.
        send(screen, 0f, "Bagus");
        assertEquals(1, TestApp.dialogsSaying(screen.getString(R.string.eperpus_message_review_check2)));
        // With a rating of 2, the five-character text still stops at a confirmation dialog, and
        // the review reaches the backend after its positive button is pressed.
        send(screen, 2f, "Bagus");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.eperpus_message_review_check1), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.waitUntil(screen::isFinishing);
        assertTrue(TestApp.backendGet("scoopcor/api/v1/items/105/reviews").contains("Bagus"));
    }
}
