package org.lorvono;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import main.MainActivity;

/**
 * Receives a tap on the clean reminder's view ky (StringTable.ACTION_REMINDER_CLICK): removes the
 * reminder (3333), which is ongoing and can't be swiped away, and opens main.MainActivity.
 */
public class ReminderClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(3333);
        Intent launcher = new Intent(context, MainActivity.class);
        launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launcher);
    }
}
