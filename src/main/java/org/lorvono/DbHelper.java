/*
 * Opens the app's single SQLite database at schema version 1 and creates the notification and app
 * tables when the database is first created. One lazily made instance is shared by NotificationDao
 * and AppDao, so both work on the same database object.
 */
package org.lorvono;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = StringTable.DATABASE_NAME;
    private static DbHelper instance;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context);
        }
        return instance;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // An exception is printed, not thrown, so opening still completes; if the first
            // statement fails, the second never runs.
            db.execSQL(StringTable.CREATE_NOTIFICATION_TABLE);
            db.execSQL(StringTable.CREATE_APP_TABLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
