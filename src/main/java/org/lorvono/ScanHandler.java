package org.lorvono;

import android.os.Handler;
import android.os.Message;

import app.scan.ScanResultActivity;

/**
 * Message 2 shows the next app of the scan result screen.
 */
public class ScanHandler extends Handler {
    final ScanResultActivity activity;

    public ScanHandler(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 2) {
            ScanResultActivity.runShowNextItem(this.activity);
        }
    }
}
