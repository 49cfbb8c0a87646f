/*
 * Robolectric tests of the Download button on the detail screen, for a book the seed reader
 * borrowed through a direct backend call rather than through the app. Each case signs in, posts
 * the borrowing with TestApp.postElsewhere, opens the detail through BorrowJobTest.detail and
 * waits in download until the button is ready. It then clicks and checks the result: the unzipped
 * file and thumbnails in CacheStore, the server's refusal once the borrowing is deleted, or the
 * network error once the backend is stopped. Cases run in name order because stopping the backend
 * would break any case run after it.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.viewmodel.DetailViewModel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the offline case, last by name, stops the backend
public class DownloadJobTest {
    /** The detail shows Download once the book is in the borrowed list; a tap acts once the borrowing's detail is in too. */
    static Button download(DetailActivity detail) throws Exception {
        // Taken from the activity's own ViewModelProviders scope, so the LiveData polled below is
        // the one the activity holds, not a fresh instance.
        DetailViewModel model = ViewModelProviders.of(detail).get(DetailViewModel.class);
        Button button = BorrowJobTest.button(detail);
        TestApp.waitUntil(() -> "Download".equals(button.getText().toString()) && model.getBorrowedItemExtend().getValue() != null);
        return button;
    }

    @Test
    public void downloadingABookBorrowedElsewhereUnzipsItAndTurnsTheButtonToRead() throws Exception {
        TestApp.signIn();
        TestApp.postElsewhere("borrowed-items", 201);
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 201);
        Button button = download(detail);
        List<String> shown = new ArrayList<>();
        // The watcher records every label the button passes through, because the Downloading…
        // state is already replaced by Read when the wait returns.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        button.performClick();
        TestApp.waitUntil(() -> "Read".equals(button.getText().toString()));
        // The first text change after the click is the progress label.
        assertEquals("Downloading…", shown.get(0));

        // The cached borrowing for item 201 holds the path of the unzipped book; the book's folder
        // also holds a thumbs directory with three entries.
        File book = new File(CacheStore.getInstance().findBorrowed(201).getFilePath());
        assertEquals("magazine.pdf", book.getName());
        assertTrue(book.length() > 0);
        assertEquals(3, new File(book.getParentFile(), "thumbs").list().length);
    }

    @Test
    public void downloadingABookReturnedMeanwhileShowsTheServerMessage() throws Exception {
        TestApp.signIn();
        int borrowing = TestApp.postElsewhere("borrowed-items", 202);
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 202);
        Button button = download(detail);
        // The borrowing is deleted only after the button is ready, so the app still holds it while
        // the server no longer does.
        TestApp.deleteElsewhere("borrowed-items", borrowing);
        button.performClick();
        // The title comes from the app's resources, so the wait matches the failure dialog
        // whatever the string's wording; the body checked below is the server's message.
        String title = detail.getString(R.string.eperpus_message_download_failed);
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Borrow this book before downloading it", dialog.getContentView().getText().toString());
        // A refused download must leave the button usable and write nothing to the cache.
        assertTrue(button.isEnabled());
        assertNull(CacheStore.getInstance().findBorrowed(202));
    }

    @Test
    public void downloadingWhileOfflineShowsTheNetworkErrorAndFreesTheButton() throws Exception {
        TestApp.signIn();
        TestApp.postElsewhere("borrowed-items", 105);
        DetailActivity detail = BorrowJobTest.detail(TestApp.pointAtBackend(), 105);
        Button button = download(detail);
        // The backend stops only after the detail has loaded, so the download request is the call
        // that fails.
        backend.Server.stop();
        button.performClick();
        // Exactly one network-error dialog is expected, not one per failed call.
        TestApp.waitUntil(() -> TestApp.dialogsSaying(detail.getString(R.string.eperpus_message_network_error)) == 1);
        assertTrue(button.isEnabled());
    }
}
