/*
 * A borrowed item's saved record, holding eight strings, one date and one int behind public
 * get/set pairs. Every getter and setter goes through the matching read/store method rather than
 * the field, so the read/store implementation of the runtime object decides what is saved and
 * returned. In this class those methods just read and write the private fields. The no-arg
 * constructor passes a mask with all ten bits set, the mask constructor swaps each flagged
 * argument for its default, and the full constructor then stores every value in parameter order.
 */
package com.torberio.scoop.model.user;

import java.util.Date;

import unnamed.BorrowedItemLocalSaveRealmProxyInterface;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ManagedObject;
import unnamed.RealmObjectProxy;

public class BorrowedItemLocalSave extends ManagedObject implements BorrowedItemLocalSaveRealmProxyInterface {
    /**
     * Shared holder object with no members besides its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each FIELD_ constant's text equals the name of one private field below, so a field can be
     * named as a string. Renaming a field without its constant breaks that match.
     */
    public static final String FIELD_COVER_IMAGE_HREF = "coverImageHref";
    public static final String FIELD_FILE_SIZE = "fileSize";
    public static final String FIELD_NEW_TITLE = "newTitle";
    public static final String FIELD_DETAILS_ID = "detailsId";
    public static final String FIELD_CATALOG_ITEM_HREF = "catalogItemHref";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_NEW_SUBTITLE = "newSubtitle";
    public static final String FIELD_DETAILS_HREF = "detailsHref";
    public static final String FIELD_HREF = "href";
    public static final String FIELD_EXPIRES = "expires";
    private String title;
    private String detailsHref;
    private String fileSize;
    private String catalogItemHref;
    private String coverImageHref;
    private Date expires;
    /**
     * Set to 0 whenever bit 0x20 of the constructor mask is set.
     */
    private int detailsId;
    private String newTitle;
    private String newSubtitle;
    private String href;

    /**
     * Reads through readExpires instead of the field, so a subclass that overrides the read/store
     * methods changes what this getter sees. Every get/set pair below takes the same route.
     */
    public final Date getExpires() {
        return readExpires();
    }
    public final void setExpires(Date value) {
        storeExpires(value);
    }

    public final String getFileSize() {
        return readFileSize();
    }
    public final void setFileSize(String value) {
        storeFileSize(value);
    }

    public final String getNewTitle() {
        return readNewTitle();
    }
    public final void setNewTitle(String value) {
        storeNewTitle(value);
    }

    public final String getNewSubtitle() {
        return readNewSubtitle();
    }
    public final void setNewSubtitle(String value) {
        storeNewSubtitle(value);
    }

    public final String getDetailsHref() {
        return readDetailsHref();
    }
    public final void setDetailsHref(String value) {
        storeDetailsHref(value);
    }

    public final int getDetailsId() {
        return readDetailsId();
    }
    public final void setDetailsId(int value) {
        storeDetailsId(value);
    }

    public final String getCatalogItemHref() {
        return readCatalogItemHref();
    }
    public final void setCatalogItemHref(String value) {
        storeCatalogItemHref(value);
    }

    public final String getTitle() {
        return readTitle();
    }
    public final void setTitle(String value) {
        storeTitle(value);
    }

    public final String getHref() {
        return readHref();
    }
    public final void setHref(String value) {
        storeHref(value);
    }

    public final String getCoverImageHref() {
        return readCoverImageHref();
    }
    public final void setCoverImageHref(String value) {
        storeCoverImageHref(value);
    }

    // Each bit of mask selects the default value for the matching argument.
    public BorrowedItemLocalSave(String coverImageHref, Date expires, String fileSize, String newTitle, String newSubtitle, int detailsId, String detailsHref, String catalogItemHref, String title, String href, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask stands for argument n+1, so 1 covers coverImageHref and 0x200 covers href.
        // For example, mask 0x21 gives coverImageHref "" and detailsId 0, while the other eight
        // arguments pass through unchanged. Strings default to "", the date to the time of
        // construction and the int to 0.
        this((mask & 1) != 0 ? "" : coverImageHref, (mask & 2) != 0 ? new Date() : expires, (mask & 4) != 0 ? "" : fileSize,
                (mask & 8) != 0 ? "" : newTitle, (mask & 0x10) != 0 ? "" : newSubtitle, (mask & 0x20) != 0 ? 0 : detailsId,
                (mask & 0x40) != 0 ? "" : detailsHref, (mask & 0x80) != 0 ? "" : catalogItemHref, (mask & 0x100) != 0 ? "" : title,
                (mask & 0x200) != 0 ? "" : href);
        // The delegated constructor has already made this same check and call, and this repeats it
        // on the mask path.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        };
    }

    public BorrowedItemLocalSave(String coverImageHref, Date expires, String fileSize, String newTitle, String newSubtitle, int detailsId, String detailsHref, String catalogItemHref, String title, String href) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        };
        
        // Values are stored as given, nulls included; only the mask constructor replaces values
        // with defaults.
        storeCoverImageHref(coverImageHref);
        storeExpires(expires);
        storeFileSize(fileSize);
        storeNewTitle(newTitle);
        storeNewSubtitle(newSubtitle);
        storeDetailsId(detailsId);
        storeDetailsHref(detailsHref);
        storeCatalogItemHref(catalogItemHref);
        storeTitle(title);
        storeHref(href);
    }

    public BorrowedItemLocalSave() {
        // 1023 is 0x3FF, the ten low bits, so every argument is replaced by its default and the
        // null placeholders never reach the fields. A new record therefore starts with empty
        // strings, detailsId 0 and expires set to the moment of construction.
        this(null, null, null, null, null, 0, null, null, null, null,1023, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        };
        
    }
    /**
     * The store methods assign straight to the fields with no checks, so null or any string is
     * accepted.
     */
    @Override
    public void storeCoverImageHref(String coverImageHref) {
        this.coverImageHref = coverImageHref;
    }

    @Override
    public void storeExpires(Date expires) {
        this.expires = expires;
    }

    @Override
    public void storeFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void storeNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    @Override
    public void storeNewSubtitle(String newSubtitle) {
        this.newSubtitle = newSubtitle;
    }

    @Override
    public void storeDetailsId(int detailsId) {
        this.detailsId = detailsId;
    }

    @Override
    public void storeDetailsHref(String detailsHref) {
        this.detailsHref = detailsHref;
    }

    @Override
    public void storeCatalogItemHref(String catalogItemHref) {
        this.catalogItemHref = catalogItemHref;
    }

    @Override
    public void storeTitle(String title) {
        this.title = title;
    }

    @Override
    public void storeHref(String href) {
        this.href = href;
    }
    /**
     * The read methods return the fields as stored, so readExpires hands back the same Date object
     * and changing it changes the record.
     */
    @Override
    public String readCoverImageHref() {
        return this.coverImageHref;
    }

    @Override
    public Date readExpires() {
        return this.expires;
    }

    @Override
    public String readFileSize() {
        return this.fileSize;
    }

    @Override
    public String readNewTitle() {
        return this.newTitle;
    }

    @Override
    public String readNewSubtitle() {
        return this.newSubtitle;
    }

    @Override
    public int readDetailsId() {
        return this.detailsId;
    }

    @Override
    public String readDetailsHref() {
        return this.detailsHref;
    }

    @Override
    public String readCatalogItemHref() {
        return this.catalogItemHref;
    }

    @Override
    public String readTitle() {
        return this.title;
    }

    @Override
    public String readHref() {
        return this.href;
    }

    public final static class Companion {

        private Companion() {
            super();
        }

        /**
         * Code outside this class can create an instance only through this marker constructor,
         * which ignores its argument and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
