/*
 * Marks the scan done and rebinds every row, so rows bound from now on skip the off-screen parking
 * and the slide-in.
 */
package org.lorvono;

import app.memory.scan.ScanActivity;

public class ResumeRunnable implements Runnable {

    final ScanActivity activity;

    public ResumeRunnable(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity.setScanDone(this.activity, true);
        ScanActivity.getItemAdapter(this.activity).notifyDataSetChanged();
    }
}
