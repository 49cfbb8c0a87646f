/*
 * Starts the reader activity for a stored item. The activity AppDelegate reports as current both
 * builds the intent and receives the result. The file path becomes the intent data, and the item's
 * other fields travel as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torberio.scoop.activity.MuPDFActivity;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.UserItem;

import java.io.File;

/**
 * Opens a downloaded book in the reader from the screen in front, for result 976 (a PDF) or 977
 * (any other file type); that screen gets the reader's result.
 */
public class ReaderLauncher {

    public static final int REQUEST_READ_PDF = 976;
    public static final int REQUEST_READ_OTHER = 977;
    private static ReaderLauncher instance;

    public static synchronized ReaderLauncher getInstance() {
        if (instance == null) {
            instance = new ReaderLauncher();
        }
        return instance;
    }

    /** Nothing opens without an item or a screen in front. */
    public void openItem(UserItem userItem) {
        Activity activity = AppDelegate.getCurrentActivity();
        if (userItem == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MuPDFActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // A null filePath makes new File throw before anything starts; otherwise Uri.fromFile
        // gives a file URI.
        intent.setData(Uri.fromFile(new File(userItem.filePath)));
        intent.putExtra("returnUrl", userItem.hrefReturn);
        intent.putExtra("itemTitle", userItem.name);
        intent.putExtra("reviewStatus", userItem.reviewStatus);
        // The keys match the parameter names of HashKeyBuilder.buildSignature: the file key goes
        // as file_version, brandId as media_id and id as edition_id.
        intent.putExtra("file_version", userItem.fileKey);
        intent.putExtra("media_id", userItem.brandId);
        intent.putExtra("edition_id", userItem.id);
        // Any fileType other than 1 opens with 977; for example, 2 gives 977.
        activity.startActivityForResult(intent, userItem.fileType == 1 ? REQUEST_READ_PDF : REQUEST_READ_OTHER);
    }
}
