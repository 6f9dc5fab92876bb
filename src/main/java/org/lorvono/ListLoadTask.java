package org.lorvono;

import app.memory.scan.ScanActivity;

/**
 * Run off the main thread when the memory scan opens: stops the background apps and keeps the
 * ones still running for the scan result screen.
 */
public class ListLoadTask implements Runnable {
    final ScanActivity activity;

    public ListLoadTask(ScanActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JunkRepository.setSavedItems(JunkRepository.killAndListApps());
    }
}
