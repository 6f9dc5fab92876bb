/*
 * Broadcast receiver bound to a CleanerService. An intent whose action equals
 * SettingsManager.ACTION_REFRESH makes it call the service's refresh, and every other action is
 * ignored.
 */
package org.lorvono;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nopdf.CleanerService;

public class ActionReceiver extends BroadcastReceiver {
    final CleanerService owner;

    public ActionReceiver(CleanerService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(
                SettingsManager.ACTION_REFRESH)) {
            owner.refresh();
        }

    }

}
