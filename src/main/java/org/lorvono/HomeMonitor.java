package org.lorvono;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the Home key while the guide's hint window shows over the settings page: the key
 * hides FloatWindow and ends the watch. A watch already running is not started again.
 */
public class HomeMonitor extends BroadcastReceiver {
    private static HomeMonitor instance = new HomeMonitor();
    private boolean monitoring = false;

    private HomeMonitor() {
    }

    public static HomeMonitor getInstance() {
        return instance;
    }

    public void startMonitoring() {
        if (!this.monitoring) {
            this.monitoring = true;
            AppContext.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system closes its dialogs with reason "homekey" when Home is pressed.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            FloatWindow.getInstance().hide();
            this.monitoring = false;
            AppContext.getContext().unregisterReceiver(this);
        }
    }
}
