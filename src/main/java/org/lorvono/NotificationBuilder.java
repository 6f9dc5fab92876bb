package org.lorvono;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.greenapp.auto.optimizer.R;

/**
 * Builds one Notification: build() gives the same instance each time, so flags ORed into it stay
 * when it is posted, and later posts show its updated views. On Android 8+ it is given the app's
 * channel, without which it is not shown.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    private static final String CHANNEL_ID = "optimizer";
    private Notification notification;

    public NotificationBuilder(Context context) {
        super(context, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.bl), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public Notification build() {
        if (this.notification == null) {
            this.notification = super.build();
        }
        return this.notification;
    }
}
