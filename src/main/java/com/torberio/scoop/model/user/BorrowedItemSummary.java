/*
 * A borrowed item as read from JSON by Gson, with helpers that turn its authors and dates into
 * display text. The list, date and nested-object fields start as fresh instances, so a field
 * missing from the JSON keeps a usable default, while the three plain strings start null. The date
 * helpers pass a pattern to the shared formatter, and the expiry pattern follows the device's
 * 12/24-hour setting.
 */
package com.torberio.scoop.model.user;

import android.text.format.DateFormat;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Author;
import com.torberio.scoop.model.Details;
import com.torberio.scoop.model.Vendor;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtilsKt;
import org.apache.commons.lang3.text.WordUtils;

public class BorrowedItemSummary extends ImplicitHref {
    @SerializedName("authors")
    public List<Author> authors = new ArrayList<Author>();
    @SerializedName("borrowing_start_time")
    public Date borrowingStartTime = new Date();
    public ImplicitHref catalog = new ImplicitHref();
    @SerializedName("catalog_item")
    public ImplicitHref catalogItem = new ImplicitHref();
    @SerializedName("cover_image")
    public ImplicitHref coverImage = new ImplicitHref();
    @SerializedName("currently_available")
    public int currentlyAvailable = 0;
    @SerializedName("details")
    public Details details = new Details();
    @SerializedName("expires")
    public Date expires = new Date();
    @SerializedName("file_size")
    public String fileSize;
    @SerializedName("new_subtitle")
    public String newSubtitle;
    @SerializedName("new_title")
    public String newTitle;
    @SerializedName("vendor")
    public Vendor vendor = new Vendor();
    @SerializedName("review_status")
    public Boolean reviewStatus = false;

    /**
     * Joins author titles with ", " in list order, falling back to the vendor title when there are
     * no authors. The capitalize call uses only '.' as a delimiter, so only the first letter and
     * letters right after a dot are raised: "jane doe, a.b. smith" becomes "Jane doe, a.B. smith".
     */
    public String getAuthorsLine() {
        String authorsLine = "";
        if (!authors.isEmpty()) {
            for (Author author : authors) {
                if (authorsLine.isEmpty()) {
                    authorsLine = author.title;
                } else {
                    authorsLine += String.format(", %s", author.title);
                }
            }
        } else {
            authorsLine = vendor.title;
        }

        authorsLine = WordUtils.capitalize(authorsLine, ".".toCharArray());
        return authorsLine;
    }

    public String getBorrowingStartTimeText()
    {
        String result;
        // Day, abbreviated month name and four-digit year, with no time part.
        String pattern = "dd MMM yyyy";
        result= AppUtilsKt.formatFromIsoDate(borrowingStartTime,pattern);
        return result;
    }

    public String getExpiresText() {
        String pattern;
        String result;

        // Read from the app context on each call, so a settings change shows up the next time this
        // runs. On a 12-hour device the pattern uses hh plus an am/pm marker; otherwise it uses
        // HH.
        if (!DateFormat.is24HourFormat(AppDelegate.getAppContext())) {
            pattern = "dd MMM yyyy hh:mm aaa";
        } else {
            pattern = "dd MMM yyyy HH:mm";
        }

        result = AppUtilsKt.formatFromIsoDate(expires, pattern);

        return result;
    }
}
