package org.lorvono;

import android.view.View;

import app.scan2.ScanActivity;

public class LauncherFinishListener implements View.OnClickListener {
    final ScanActivity activity;

    public LauncherFinishListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
