/*
 * Stores captured notifications in SQLite and reads them back, either as NotificationRecord lists
 * or as NotificationEntry lists for display. One lazily created instance shares a single database handle
 * opened through the DbHelper singleton. If opening fails the handle stays null, and every method
 * then does nothing and returns an empty list or null. Writes and the full read run inside
 * transactions that are ended in finally blocks.
 */
package org.lorvono;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NotificationDao {
    private static NotificationDao instance;
    private SQLiteDatabase database;
    private DbHelper dbHelper;
    private Context appContext;

    /**
     * Keeps the application context, and leaves database null if DbHelper or getReadableDatabase
     * throws.
     */
    public NotificationDao(Context context) {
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

    public static NotificationDao getInstance(Context context) {
        // The instance is created on the first call, and any context passed on a later call is
        // ignored.
        if (instance == null) {
            instance = new NotificationDao(context);
        }
        return instance;
    }

    /**
     * synchronized on the instance, so it cannot overlap insertNotification; deleteNotification
     * and getEntries are not synchronized.
     */
    public synchronized ArrayList<NotificationRecord> getAllNotifications() {
        ArrayList<NotificationRecord> records = new ArrayList<NotificationRecord>();

        if (database != null) {
            try {
                database.beginTransaction();
                // Column 0 is skipped; columns 1 to 4 hold package name, post time, text and id,
                // in that order.
                Cursor cursor = database
                        .rawQuery(StringTable.QUERY_ALL_NOTIFICATIONS, null);
                if (cursor != null) {
                    cursor.moveToFirst();

                    // The loop runs by row count and advances only while the cursor is not on the
                    // last row; an empty result has count 0 and gives an empty list.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        NotificationRecord record = new NotificationRecord();
                        record.setPackageName((cursor.getString(1)));
                        record.setPostTime((cursor.getString(2)));
                        record.setText((cursor.getString(3)));
                        record.setId(cursor.getInt(4));
                        records.add(record);
                        if (!cursor.isLast()) {
                            cursor.moveToNext();
                        }
                    }
                    // The transaction is marked successful only after every row is read. An
                    // exception before this keeps the records already read and ends the
                    // transaction unmarked.
                    database.setTransactionSuccessful();
                    cursor.close();
                }
            } catch (Exception e) {

            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e) {

                }
            }
        }
        return records;
    }

    /**
     * Deletes every stored row for the package. An exception from delete reaches the caller, but
     * endTransaction still runs and any failure it raises is swallowed.
     */
    public void deleteNotification(String packageName) {
        if (database != null) {
            try {
                database.beginTransaction();
                database.delete(StringTable.NOTIFICATION_TABLE, StringTable.WHERE_PACKAGE_NAME,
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
     * Unlike the delete, a failure in endTransaction here is not caught and reaches the caller.
     */
    public synchronized void insertNotification(NotificationRecord notification) {
        if (database != null) {
            try {
                database.beginTransaction();
                // Values are keyed by StringTable names, and the id is stored as it comes from the
                // record.
                ContentValues values = new ContentValues();
                values.put(StringTable.COLUMN_PACKAGE_NAME, notification.getPackageName());
                values.put(StringTable.COLUMN_POST_TIME, notification.getPostTime());
                values.put(StringTable.NOTIFICATION_TABLE, notification.getText());
                values.put(StringTable.COLUMN_ID, notification.getId());
                database.insert(StringTable.NOTIFICATION_TABLE, null, values);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    // Returns null when the query could not be run or failed
    public List<NotificationEntry> getEntries(String packageName) {
        // Stays null unless the query runs and returns a cursor; it then becomes the list, which
        // is empty when no rows match.
        List<NotificationEntry> entries = null;
        if (database != null) {
            List<NotificationEntry> found = new ArrayList<NotificationEntry>();
            Cursor cursor = null;
            try {
                if (database.isOpen()) {
                    cursor = database.rawQuery(StringTable.QUERY_NOTIFICATION_ENTRIES,
                            new String[]{packageName});
                    if (cursor != null) {
                        // From the before-first position, moveToNext lands on the first row, just
                        // as moveToFirst would.
                        cursor.moveToNext();

                        for (int i = 0; i < cursor.getCount(); i++) {
                            NotificationEntry entry = new NotificationEntry();
                            // Columns are read in reverse order: 3 becomes the title, 2 the
                            // summary and 1 the package name.
                            entry.title = (cursor.getString(3));
                            entry.summary = (cursor.getString(2));
                            entry.packageName = (cursor.getString(1));
                            found.add(entry);
                            if (!cursor.isLast()) {
                                cursor.moveToNext();
                            }
                        }
                        // Assigned only after the loop, so an exception while reading returns null
                        // rather than a partial list.
                        entries = found;
                    }
                }

            } catch (Exception e) {

            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return entries;
    }
}
