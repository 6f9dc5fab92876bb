package org.lorvono;

import android.view.View;

import app.memory.scan.ScanActivity;

public class ScanFinishClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public ScanFinishClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
