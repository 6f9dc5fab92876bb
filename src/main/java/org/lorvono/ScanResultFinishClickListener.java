package org.lorvono;

import android.view.View;

import app.scan.ScanResultActivity;

public class ScanResultFinishClickListener implements View.OnClickListener {
    final ScanResultActivity activity;

    public ScanResultFinishClickListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
