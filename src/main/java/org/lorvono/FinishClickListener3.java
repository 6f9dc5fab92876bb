package org.lorvono;

import android.view.View;

import app.scan.ScanResultActivity;

public class FinishClickListener3 implements View.OnClickListener {
    final ScanResultActivity activity;

    public FinishClickListener3(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
