package nopdf;

import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.lorvono.ActionReceiver;
import org.lorvono.NotificationHandler;
import org.lorvono.SettingsManager;
import org.lorvono.TaskRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives every posted status-bar notification and hands it to NotificationHandler on a worker
 * thread, which stores it. While the auto-clean flag is on, refresh() clears the status bar of the
 * notifications the user can dismiss; the stored copies stay listed in app.scan2.ScanActivity.
 */
public class CleanerService extends NotificationListenerService {
    private ActionReceiver receiver;

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.receiver = new ActionReceiver(this);
        registerReceiver(this.receiver, new IntentFilter(SettingsManager.ACTION_REFRESH));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        TaskRunner.runAsync(new NotificationHandler(this, sbn));
    }

    public void refresh() {
        if (SettingsManager.getInstance().isFirstRun()) {
            cancelAllNotifications();
        }
    }
}
