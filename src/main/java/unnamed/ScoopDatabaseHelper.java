/*
 * Opens scoop.db through SQLiteOpenHelper and, on upgrade, moves old rows out before clearing the
 * schema. Each migrate method walks one old table with a cursor, copies the columns it recognizes
 * into a model object chosen for that table, collects the objects in a list and passes the list to
 * one CacheStore call. onUpgrade runs the four migrations one after another and then drops every
 * table in TABLE_NAMES, so the migrations depend on their tables still being present.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Database version 22. onCreate creates no tables, so a new database stays empty. Every upgrade
 * ends with all listed tables dropped; rows are handed to CacheStore first only when
 * upgrading from 20 or 21.
 */
public class ScoopDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Every table removed on upgrade; the four tables read by the migrations are at the end, and
     * dropping them must come after those reads.
     */
    private static final String TABLE_NAMES[] = {"downloads", "magazines", "feature_tab", "countries", "filter_categories",
            "filter_languages", "also_viewed", "show_store",  "show_feature",  "featured_title",  "finnet_temporary",
            "transaction_success", "bookmarks", "user_library", "store_front", "purchase_temporary", "owned_buffet", "logs_pageview",
            "logs_download", "logs_openapp", "scoopcor_response_cache",  "new_purchase", "owned_item",  "group_owned_item",
            "download_item", "item", "borrowed_item", "analytic_logs"};

    public ScoopDatabaseHelper(Context context) {
        // Version 22 is what SQLiteOpenHelper compares with the stored version; a lower stored
        // version makes it call onUpgrade with that old number.
        super(context, "scoop.db", null, 22);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, an upgrade from 21 to 22 runs all four migrations and then the drop, while
        // one from 19 only drops, so its old rows are not kept. The reads must finish before
        // dropAllTables removes their tables.
        if (oldVersion == 20 || oldVersion == 21) {
            migrateDownloadItems(db);
            migrateItems(db);
            migrateBorrowedItems(db);
            migrateAnalyticLogs(db);
        }

        dropAllTables(db);
    }

    private void migrateDownloadItems(SQLiteDatabase db) {
        // Reads the whole table; if the table does not exist in the old database, rawQuery throws
        // and the exception leaves onUpgrade.
        Cursor cursor = db.rawQuery("SELECT * FROM download_item", null);
        // An empty table, or a null cursor, means nothing to migrate; the cursor is closed before
        // returning.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return;
        }

        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
        // The loop stops once moveToNext has passed the last row.
        while (!cursor.isAfterLast()) {
            try {
                final DownloadItem item = new DownloadItem();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Columns are matched by name, so their order in the old schema does not
                    // matter; columns missing there leave the model's default, and unknown ones
                    // fall to default.
                    switch (cursor.getColumnName(i)) {
                        case "download_status":
                            item.setDownloadStatus(cursor.getInt(i));
                            break;
                        case "item_id":
                            item.setItemId(cursor.getInt(i));
                            break;
                        case "brand_id":
                            item.setBrandId(cursor.getInt(i));
                            break;
                        default:
                            break;
                    }
                }
                // Added only after all known columns were read; a row that throws is logged and
                // skipped.
                downloadItems.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Advancing in finally keeps the loop moving even when a row throws; without it
                // the same row would be retried forever.
                cursor.moveToNext();
            }
        }

        // The whole list goes to CacheStore in one call, after every row was read.
        CacheStore.getInstance().saveItems(downloadItems);
        cursor.close();
    }

    private void migrateItems(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT * FROM item", null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return;
        }

        ArrayList<Item> itemList = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            try {
                Item item = new Item();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getColumnName(i)) {
                        case "item_id":
                            // Read as a 32-bit int and widened to long for the setter.
                            item.setItemId((long) cursor.getInt(i));
                            break;
                        case "item_name":
                            item.setItemName(cursor.getString(i));
                            break;
                        case "item_type":
                            item.setItemType(cursor.getInt(i));
                            break;
                        case "brand_id":
                            item.setBrandId(cursor.getInt(i));
                            break;
                        case "download_status":
                            item.setDownloadStatus(cursor.getInt(i));
                            break;
                        case "cover_path":
                            item.setCoverPath(cursor.getString(i));
                            break;
                        case "item_path":
                            item.setItemPath(cursor.getString(i));
                            break;
                        case "file_version":
                            item.setFileVersion(cursor.getString(i));
                            break;
                        case "href_return":
                            item.setHrefReturn(cursor.getString(i));
                            break;
                        case "edition_code":
                            item.setEditionCode(cursor.getString(i));
                            break;
                        default:
                            break;
                    }
                }
                itemList.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        CacheStore.getInstance().saveBorrowed(itemList);
        cursor.close();
    }

    /**
     * Copies only the two link columns of each borrowed row.
     */
    private void migrateBorrowedItems(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT * FROM borrowed_item", null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return;
        }

        ArrayList<BorrowedItem> items = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            try {
                BorrowedItem item = new BorrowedItem();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getColumnName(i)) {
                        case "href":
                            item.setHref(cursor.getString(i));
                            break;
                        case "details_href":
                            item.setDetailsHref(cursor.getString(i));
                            break;
                        default:
                            break;
                    }
                }
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        CacheStore.getInstance().saveLinks(items);
        cursor.close();
    }

    /**
     * Same pattern as the other migrations, keeping each log's _id, type and content.
     */
    private void migrateAnalyticLogs(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT * FROM analytic_logs", null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) cursor.close();
            return;
        }

        ArrayList<AnalyticLog> logs = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            try {
                AnalyticLog log = new AnalyticLog();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getColumnName(i)) {
                        case "_id":
                            log.setId(cursor.getInt(i));
                            break;
                        case "type":
                            log.setType(cursor.getInt(i));
                            break;
                        case "content":
                            log.setContent(cursor.getString(i));
                            break;
                        default:
                            break;
                    }
                }
                logs.add(log);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.moveToNext();
            }
        }

        CacheStore.getInstance().saveTyped(logs);
        cursor.close();
    }

    /**
     * DROP TABLE IF EXISTS skips names absent from the old database, so versions with fewer tables
     * upgrade without error; the names come from the constant array, not from input.
     */
    private void dropAllTables(SQLiteDatabase db) {
        for (String name : TABLE_NAMES) {
            db.execSQL(String.format("DROP TABLE IF EXISTS %s", name));
        }
    }
}
