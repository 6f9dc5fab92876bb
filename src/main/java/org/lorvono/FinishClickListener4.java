package org.lorvono;

import android.view.View;

import app.memory.scan.ScanActivity;

public class FinishClickListener4 implements View.OnClickListener {

    final ScanActivity activity;

    public FinishClickListener4(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
