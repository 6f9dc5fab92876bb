/*
 * Plays the checkmark view's success animation when run, so a caller can post it to a handler to
 * start it later.
 */
package org.lorvono;

import app.memory.scan.ScanActivity;

public class StartRunnable implements Runnable {

    final ScanActivity activity;

    public StartRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity.getCheckmarkView(this.activity).playSuccessAnimation();
    }
}
