/*
 * Routes the activity's messages by their what code: 1 advances progress and 2 advances the scan.
 * Any other code has no effect.
 */
package org.lorvono;

import android.os.Handler;
import android.os.Message;

import app.memory.scan.ScanActivity;

public class MainHandler extends Handler {

    final ScanActivity activity;

    /**
     * Handler() binds to the Looper of the thread that creates it, so build this on the main
     * thread.
     */
    public MainHandler(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1){
            ScanActivity.triggerAdvanceProgress(this.activity);
        }

        if (msg.what == 2){
            ScanActivity.triggerAdvanceScan(this.activity);
        }

        if (msg.what == 3) {
        }
    }
}
