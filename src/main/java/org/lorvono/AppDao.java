/*
 * Keeps a SQLite table of package records, each a package name with an app name, and answers
 * whether a package is in it. Like NotificationDao, it is a lazily created singleton whose one
 * database handle comes from the DbHelper singleton. If opening fails, the handle stays null and
 * each method does nothing. insertPackage first checks for an existing row, so a package added
 * through it is stored at most once, and this app's own package is never stored.
 */
package org.lorvono;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AppDao {
    private static AppDao instance;
    private SQLiteDatabase database;
    private DbHelper dbHelper;
    private Context appContext;

    /**
     * Leaves database null on any exception; every other method checks for that.
     */
    public AppDao(Context context) {
        appContext = context.getApplicationContext();

        try {
            if (dbHelper == null) {
                dbHelper = DbHelper.getInstance(context);
            }
            if (database == null) {
                database = dbHelper.getReadableDatabase();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Created on the first call; any context passed on a later call is ignored.
     */
    public static AppDao getInstance(Context context) {
        if (instance == null) {
            instance = new AppDao(context);
        }
        return instance;

    }

    /**
     * Reads without a transaction. Column 0 is skipped, column 1 is the package name and column 2
     * the app name. Exceptions are swallowed, and the rows read so far are returned.
     */
    public ArrayList<PackageRecord> getAllPackages() {
        Cursor cursor = null;
        ArrayList<PackageRecord> records = new ArrayList<>();
        if (database != null) {

            try {
                cursor = database.rawQuery(
                        StringTable.QUERY_ALL_APPS, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // The loop runs by row count and advances only while not on the last row, so
                    // an empty table leaves the list empty.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        PackageRecord record = new PackageRecord();
                        record.setPackageName((cursor.getString(1)));
                        record.setAppName((cursor.getString(2)));
                        records.add(record);
                        if (!cursor.isLast()) {
                            cursor.moveToNext();
                        }
                    }
                }

            } catch (Exception e) {

            } finally {
                if (cursor != null)
                    cursor.close();
            }

        }
        return records;
    }

    /**
     * Removes all rows for the package. An exception from delete reaches the caller after
     * endTransaction has run in the finally block.
     */
    public void deleteByPackage(String packageName) {
        if (database != null) {

            try {
                database.beginTransaction();
                database.delete(StringTable.APP_TABLE, StringTable.WHERE_PACKAGE_NAME,
                        new String[]{packageName});
                database.setTransactionSuccessful();
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * synchronized, so the existence check and the insert cannot interleave with another
     * insertPackage call; exceptions are not caught here.
     */
    public synchronized void insertPackage(PackageRecord app) {

        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database
                        .query(StringTable.APP_TABLE,
                                new String[]{"*"},
                                StringTable.WHERE_PACKAGE_NAME,
                                new String[]{app.getPackageName()},
                                null, null, null);
                boolean inList = false;

                // Any matching row counts; the "*" projection only serves the count.
                if (cursor != null && cursor.getCount() > 0) {
                    inList = true;
                }
                // Closed once the count is known; the finally block also closes it, which covers a
                // throw from query or getCount before this point.
                if (cursor != null)
                    cursor.close();

                // Never store this app itself, and skip packages already stored
                if (!app.getPackageName().equalsIgnoreCase(
                        appContext.getPackageName())) {
                    if (!inList) {
                        ContentValues values = new ContentValues();
                        values.put(StringTable.COLUMN_PACKAGE_NAME,
                                app.getPackageName());
                        values.put(StringTable.COLUMN_APP_NAME,
                                app.getAppName());
                        database.insert(StringTable.APP_TABLE, null, values);

                    }
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * A single-row check: true only if the query returns a row and moveToFirst succeeds. A null
     * database or any exception gives false.
     */
    public boolean isInList(String packageName) {
        boolean inList = false;
        Cursor cursor = null;
        try {
            if (database != null) {
                cursor = database.rawQuery(StringTable.QUERY_APP_BY_PACKAGE,
                        new String[]{packageName});

                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        inList = true;
                    }

                }
            }

        } catch (Exception e) {

        } finally {
            // Exceptions from close are swallowed, so cleanup cannot turn a found result into a
            // failure.
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {

            }
        }
        return inList;
    }
}
