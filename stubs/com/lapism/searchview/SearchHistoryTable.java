// Stand-in for the Lapism SearchView library (com.lapism.searchview): the search history, kept in a
// SQLite table, newest first.
package com.lapism.searchview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryTable {

    private static final String TABLE = "search_history";
    private final SQLiteOpenHelper helper;

    public SearchHistoryTable(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "searchHistory.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Adds the item's text; an earlier entry with the same text is dropped, so it moves to the top. */
    public void a(SearchItem item) {
        String text = item.getText().toString();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE, "text = ?", new String[] {text});
        ContentValues values = new ContentValues();
        values.put("text", text);
        db.insert(TABLE, null, values);
    }

    List<SearchItem> getAllItems() {
        List<SearchItem> items = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {"text"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                items.add(new SearchItem(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
