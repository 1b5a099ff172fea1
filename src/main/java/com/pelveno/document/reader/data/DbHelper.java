package com.pelveno.document.reader.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's own database: the last page read of each document, by file path. */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "document_reader.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_LAST_PAGE = "last_opened_page";

    private static DbHelper instance;
    private final Context appContext;

    public static synchronized DbHelper getInstance(Context context) {
        // one per application object (a test run makes a new one per test)
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LAST_PAGE + " (path TEXT PRIMARY KEY, page INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The 0-based page last read in the file, 0 when none is stored. */
    public int getLastOpenedPage(String path) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT page FROM " + TABLE_LAST_PAGE + " WHERE path = ?", new String[]{path})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void addLastOpenedPage(String path, int page) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("page", page);
        getWritableDatabase().insertWithOnConflict(TABLE_LAST_PAGE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
