/*
 * Turns each queued message into one uninstall request. The message's what field is an index into
 * the activity's selected files, and what + 1 is passed along as a 1-based number. For example,
 * what 0 requests the first selected item with number 1.
 */
package org.lorvono;

import android.os.Handler;
import android.os.Message;

import app.uninstall.UninstallActivity;

public class ItemHandler extends Handler {
    final UninstallActivity activity;
    public ItemHandler(UninstallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UninstallActivity.requestUninstallFor(activity, (AppItem) UninstallActivity.getSelectedFiles(activity).get(msg.what), msg.what + 1);
    }
}
