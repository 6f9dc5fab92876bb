/*
 * Posts a status-bar notification whose custom view shows a ring for used-memory percent, a
 * battery icon tier and a temperature, and a separate reminder notification at most once every 15
 * minutes. init builds the notification builder, views and manager into static fields, draws the
 * ring bitmap, then starts NotificationUpdateTask, which reads the battery tier and temperature
 * off the main thread and later uses those same static fields to fill the view, bind click intents
 * and notify id 1111. checkReminder compares a stored timestamp with the current time before
 * posting id 3333 and storing the new time.
 */
package org.lorvono;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.greenapp.auto.optimizer.R;

import isad.BoostActivity;

import app.launch.LaunchActivity;

import progress.ArcProgressView;
import app.result.ResultActivity;
import app.memory.scan.ScanActivity;

public class BoostNotifier {

    /**
     * Shared with NotificationUpdateTask, which skips its update while any of these three fields
     * is still null.
     */
    static RemoteViews remoteViews;
    static NotificationManager notificationManager;
    static NotificationBuilder builder;


    private static void showProgressNotification() {

        Context context = AppContext.getContext();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new NotificationBuilder(context);

        remoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.b7);

        builder.setContent(remoteViews);

        builder.setSmallIcon(R.drawable.dp);

        builder.setWhen(System.currentTimeMillis());

        builder.setOngoing(false);
        builder.setAutoCancel(true);

        builder.build().flags |= Notification.FLAG_ONGOING_EVENT;
        builder.build().flags |= Notification.FLAG_NO_CLEAR;

        // Clears any earlier copy of id 1111; the task reposts it under the same id once its
        // values are ready.
        notificationManager.cancel(1111);

        remoteViews.setImageViewBitmap(R.id.ks, createProgressBitmap());

        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        new NotificationUpdateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    private static int getMemoryUsedPercent() {
        long currentMemory = DeviceInfo.getAvailableMemory(AppContext.getContext());

        long totalMemory = DeviceInfo.getTotalMemory(AppContext.getContext());

        // Example: total 4000 and available 1000 give (3000 / 4000) * 100 = 75.
        return (int) (((double) (totalMemory - currentMemory) / totalMemory) * 100);
    }


    /**
     * Maps battery percent to a tier: above 65 gives 3, above 35 gives 2, above 0 gives 1, and 0
     * or any failure gives 0.
     */
    static int getBatteryLevelTier() {

        int result = 0;

        try {

            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

            // Registering a null receiver for the sticky battery broadcast just returns its last
            // Intent; a null result throws here and is caught, leaving the tier at 0.
            Intent batteryStatus = AppContext.getContext().registerReceiver(null, intentFilter);

            float level = ((float) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));

            float scale = ((float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1));

            // Example: level 50 with scale 100 gives 50, which falls in the 35 to 65 band, so the
            // tier is 2.
            int battPercent = (int) ((level / scale) * 100);


            if (battPercent > 65 && battPercent <= 100) {
                // display battery full icon
                result = 3;
            } else if (battPercent > 35 && battPercent <= 65) {
                // display battery half full icon
                result = 2;
            } else if (battPercent > 0 && battPercent <= 35) {
                // display battery down icon
                result = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Lays out an ArcProgressView 26dp square without attaching it to a window and returns its
     * drawing cache as the bitmap for the notification view.
     */
    private static Bitmap createProgressBitmap() {

        ArcProgressView arcProgress = new ArcProgressView(AppContext.getContext());

        arcProgress.measure(BitmapConverter.dpToPx(26), BitmapConverter.dpToPx(26));

        arcProgress.layout(0, 0, BitmapConverter.dpToPx(26), BitmapConverter.dpToPx(26));

        arcProgress.setProgress(getMemoryUsedPercent());

        arcProgress.setFinishedStrokeWidth(BitmapConverter.dpToPx(2));

        arcProgress.setUnfinishedStrokeWidth(BitmapConverter.dpToPx(1));

        arcProgress.setTextSize(BitmapConverter.spToPx(8));

        arcProgress.setSuffixText("%");

        arcProgress.setSuffixTextSize(BitmapConverter.dpToPx(5));

        arcProgress.setSuffixTextPadding(BitmapConverter.dpToPx(0));

        arcProgress.setTextOffset(BitmapConverter.dpToPx(1));

        arcProgress.setIsStatusBarMode(true);

        arcProgress.setLayoutParams(new ViewGroup.LayoutParams(BitmapConverter.dpToPx(26), BitmapConverter.dpToPx(26)));

        arcProgress.setDrawingCacheEnabled(true);

        return arcProgress.getDrawingCache();
    }



    private static void postCleanReminder() {

        NotificationManager notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationBuilder notificationBuilder = new NotificationBuilder(AppContext.getContext());

        RemoteViews cleanRemoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.b5);

        notificationBuilder.setSmallIcon(R.drawable.dp);

        notificationBuilder.setWhen(System.currentTimeMillis());

        notificationBuilder.setContent(cleanRemoteViews);

        notificationBuilder.setColor(Color.WHITE);

        notificationBuilder.setOngoing(true);

        notificationBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;

        // setPackage limits delivery of the click broadcast to receivers in this app.
        Intent notificationReceiver = new Intent(StringTable.ACTION_REMINDER_CLICK);
        notificationReceiver.setPackage(AppContext.getContext().getPackageName());

        cleanRemoteViews.setOnClickPendingIntent(R.id.ky, PendingIntent.getBroadcast(AppContext.getContext(), 0, notificationReceiver, 0));

        Notification notification = notificationBuilder.build();

        // Stored before notifying, so checkReminder waits another 15 minutes from now.
        PrefsHelper.putLong(StringTable.KEY_LAST_REMINDER_TIME, System.currentTimeMillis());

        notificationManager.notify(3333, notification);
    }

    static int getTemperatureFahrenheit() {

        int celsius   =   DeviceInfo.getBatteryTemperature();

        return DeviceInfo.celsiusToFahrenheit(celsius);
    }



    /**
     * 900000 ms is 15 minutes; with no stored time the default 0 makes the elapsed time the full
     * epoch value, so the first call always posts.
     */
    public static void checkReminder() {

        long lastReminderTime = PrefsHelper.getLong(StringTable.KEY_LAST_REMINDER_TIME, 0L);

        long elapsedMillis = System.currentTimeMillis() - lastReminderTime;

        if (elapsedMillis >= 900000) {
            postCleanReminder();
        }
    }

    /**
     * True when more than 7200000 ms (2 hours) have passed since the saved temperature time; with
     * none saved, the default -1 makes the difference larger than the current time, so it is true.
     */
    static boolean shouldShowNotification() {

        long b = System.currentTimeMillis() - PrefsHelper.getLong(StringTable.KEY_SAVED_TEMPERATURE_TIME, -1L);

        return b > 7200000L;
    }


    public static void init() {

        showProgressNotification();

    }



    /**
     * Each of the four views opens its own activity through a PendingIntent with a distinct
     * request code, 1 to 4; NEW_TASK lets the start come from outside an activity, and CLEAR_TOP
     * brings an existing instance forward.
     */
    static void bindClickIntents(RemoteViews remoteViews, Context context, int temperature) {

        Intent intent1 = new Intent(context, BoostActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.ko,PendingIntent.getActivity(context, 1, intent1, 0));


        Intent intent2 = new Intent(context, ScanActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.kr, PendingIntent.getActivity(context, 2, intent2, 0));


        Intent intent3 = new Intent(context, ResultActivity.class);
        intent3.putExtra(StringTable.EXTRA_TEMPERATURE, temperature);
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.kt, PendingIntent.getActivity(context, 3, intent3, 0));


        Intent intent4 = new Intent(context, LaunchActivity.class);
        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.kv, PendingIntent.getActivity(context, 4, intent4, 0));

    }
}
