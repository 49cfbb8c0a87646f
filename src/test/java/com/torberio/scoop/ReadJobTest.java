/*
 * Tests the reading path from the detail screen into the PDF reader and back: borrowing, opening,
 * turning and searching pages, bookmarking, restoring the last page, and the review offer that
 * follows reading. Screens are not started by the framework here. Each test pulls the start intent
 * from the caller's shadow, builds the next activity from it, and hands results back with
 * receiveResult. The helpers locate the reader view, read its page label and find one particular
 * start.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.artifex.mupdf.ReaderView;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.AddReviewActivity;
import com.torberio.scoop.activity.BookMarkListActivity;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.MuPDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class ReadJobTest {
    static ReaderView pages(Activity reader) {
        ViewGroup content = reader.findViewById(android.R.id.content);
        // Relies on the reader view being the first child of the first child of the content frame;
        // a layout change there breaks every caller.
        return (ReaderView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    static String label(Activity reader) {
        ReaderView pages = pages(reader);
        // A synthetic ACTION_UP at the horizontal middle, one pixel from the top, is passed
        // straight to the reader's tap handler before the page label is read.
        pages.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pages.getWidth() / 2f, 1, 0));
        return ((TextView) reader.findViewById(R.id.txtInfoPage)).getText().toString();
    }

    /** The reader start the screen asked for, past the other screens it started earlier. */
    static ShadowActivity.IntentForResult readerStart(Activity from) {
        return started(from, MuPDFActivity.class);
    }

    static ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult start;
        do {
            // Each call removes one queued start, so starts of other screens are skipped and lost;
            // if the queue empties first, the null result makes the loop throw a
            // NullPointerException.
            start = shadowOf(from).getNextStartedActivityForResult();
        } while (!start.intent.getComponent().getClassName().equals(screen.getName()));
        return start;
    }

    @Test
    public void readingTurnsSearchesBookmarksAndRemembersThePage() throws Exception {
        TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 101);
        TestApp.waitUntil(() -> "Borrow".equals(BorrowJobTest.button(detail).getText().toString()));
        BorrowJobTest.button(detail).performClick();
        TestApp.waitUntil(() -> "Read".equals(BorrowJobTest.button(detail).getText().toString()));
        BorrowJobTest.button(detail).performClick();
        ShadowActivity.IntentForResult read = readerStart(detail);
        assertEquals(976, read.requestCode);

        ActivityController<MuPDFActivity> controller = Robolectric.buildActivity(MuPDFActivity.class, read.intent).setup();
        MuPDFActivity reader = controller.get();
        assertEquals("Page 1 of 4", label(reader));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.searchBtn).getVisibility());
        // moveToNext goes from index 0 to 1, shown as page 2 because the label counts from one.
        pages(reader).moveToNext();
        assertEquals("Page 2 of 4", label(reader));

        reader.findViewById(R.id.searchBtn).performClick();
        ((EditText) reader.findViewById(R.id.searchText)).setText("Page 4 of");
        reader.findViewById(R.id.searchForward).performClick();
        // Searching for text that appears on the fourth page moves the reader forward to index 3.
        TestApp.waitUntil(() -> pages(reader).getDisplayedViewIndex() == 3);

        reader.findViewById(R.id.bookMark).performClick();
        // Bookmarking index 3 stores exactly one page for item 101 in the cache, while the
        // thumbnail strip still lists all four pages.
        assertEquals(1, CacheStore.getInstance().findPages(101).size());
        assertEquals(4, ((AdapterView<?>) ((ViewGroup) reader.findViewById(R.id.reader_thumbnail_layout)).getChildAt(0))
                .getAdapter().getCount());
        pages(reader).setDisplayedViewIndex(0);
        reader.findViewById(R.id.btnBookmarkList).performClick();
        ShadowActivity.IntentForResult list = shadowOf(reader).getNextStartedActivityForResult();
        BookMarkListActivity marks = Robolectric.buildActivity(BookMarkListActivity.class, list.intent).setup().get();
        RecyclerView rows = marks.findViewById(R.id.rvBookmark);
        // The rows are measured and laid out by hand so that child 0 exists to be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        // Passes the bookmark list's result back to the reader, which is expected to jump to the
        // bookmarked page.
        shadowOf(reader).receiveResult(list.intent, shadowOf(marks).getResultCode(), shadowOf(marks).getResultIntent());

        controller.pause().resume();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.searchBtn).getVisibility());
        // After pause and resume the reader is still at index 3, the bookmarked page, not the
        // index 0 set before the list was opened.
        assertEquals(3, pages(reader).getDisplayedViewIndex());
        assertEquals(View.GONE, reader.findViewById(R.id.sunset_layout).getVisibility());
        reader.findViewById(R.id.sunsetBtn).performClick();
        // idleFor advances the main looper's clock by one second, so work the button posted with a
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.sunset_layout).getVisibility());
        reader.onBackPressed();
        // Leaving at index 3 of 4 pages gives RESULT_OK, and delivering it to the detail screen
        // brings up the review offer.
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        shadowOf(detail).receiveResult(read.intent, Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.eperpus_review), offer.getTitleView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        AddReviewActivity review = TestApp.open(started(detail, AddReviewActivity.class).intent);
        AddReviewJobTest.send(review, 5f, "Mudah dibaca sampai habis.");
        TestApp.waitUntil(review::isFinishing);
        controller.pause().stop().destroy();

        // Read again past 30 %: the review was sent, so it is not asked for again.
        BorrowJobTest.button(detail).performClick();
        Intent reread = readerStart(detail).intent;
        MuPDFActivity again = Robolectric.buildActivity(MuPDFActivity.class, reread).setup().get();
        // The reopened reader starts on the remembered index 3, and the bookmark count is
        // unchanged.
        assertEquals(3, pages(again).getDisplayedViewIndex());
        assertEquals(1, CacheStore.getInstance().findPages(101).size());
        again.onBackPressed();
        shadowOf(detail).receiveResult(reread, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // Still one dialog with the offer's text: the one shown after the first read, and none
        // after the second.
        assertEquals(1, TestApp.dialogsSaying(offer.getContentView().getText().toString()));
    }

    @Test
    public void leavingEarlyOffersNoReview() throws Exception {
        TestApp.signIn();
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 105);
        TestApp.waitUntil(() -> "Borrow".equals(BorrowJobTest.button(detail).getText().toString()));
        BorrowJobTest.button(detail).performClick();
        TestApp.waitUntil(() -> "Read".equals(BorrowJobTest.button(detail).getText().toString()));
        BorrowJobTest.button(detail).performClick();
        Intent read = readerStart(detail).intent;
        MuPDFActivity reader = Robolectric.buildActivity(MuPDFActivity.class, read).setup().get();
        reader.onBackPressed();
        // Backing out on the first page gives RESULT_CANCELED, unlike the RESULT_OK that preceded
        // the offer in the other test.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reader).getResultCode());
    }
}
