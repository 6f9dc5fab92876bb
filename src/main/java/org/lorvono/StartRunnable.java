package org.lorvono;

import app.memory.scan.ScanActivity;

public class StartRunnable implements Runnable {

    final ScanActivity activity;

    public StartRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity.getAdContainer(this.activity).playSuccessAnimation();
    }
}
