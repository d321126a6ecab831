/*
 * Keeps saved compositions in one SQLite table keyed by composition id, through a single instance
 * for the whole process. The table is created the first time the database file is opened and does
 * not yet exist. searchAll, isExist and insertOrReplace each open the database on demand through
 * the shared helper.
 */
package com.gartazo.answer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gartazo.answer.entity.db.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved compositions, one row per composition id, in a local SQLite table.
 */
public class DbController {
    private static final String TABLE = "collection";
    /**
     * Created lazily by getInstance; the method is synchronized so two threads cannot build two
     * helpers over the same file.
     */
    private static DbController instance;

    private final SQLiteOpenHelper helper;

    private DbController(Context context) {
        helper = new SQLiteOpenHelper(context, "answer.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE
                        + " (cid INTEGER PRIMARY KEY, name TEXT, writer TEXT, date TEXT)");
            }

            // The schema is at version 1, so this runs only if that number is raised, and it then
            // does nothing.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DbController getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so a passed Activity is
            // not held for the life of the process.
            instance = new DbController(context.getApplicationContext());
        }
        return instance;
    }

    /** Every saved composition, in the order of their ids. */
    public List<Collection> searchAll() {
        List<Collection> list = new ArrayList<>();
        // Columns are read by index, so indexes 0 to 3 must follow the projection order cid, name,
        // writer, date. An empty table gives an empty list, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"cid", "name", "writer", "date"}, null, null, null, null, "cid")) {
            while (cursor.moveToNext()) {
                Collection collection = new Collection();
                collection.setCid(cursor.getInt(0));
                collection.setName(cursor.getString(1));
                collection.setWriter(cursor.getString(2));
                collection.setDate(cursor.getString(3));
                list.add(collection);
            }
        }
        return list;
    }

    public boolean isExist(int cid) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"cid"},
                "cid = ?", new String[]{String.valueOf(cid)}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    /** Saves the composition; a row with the same cid is replaced. */
    public void insertOrReplace(Collection collection) {
        ContentValues values = new ContentValues();
        values.put("cid", collection.getCid());
        values.put("name", collection.getName());
        values.put("writer", collection.getWriter());
        values.put("date", collection.getDate());
        // Saving cid 7 twice leaves one row holding the second call's values, because cid is the
        // primary key.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
