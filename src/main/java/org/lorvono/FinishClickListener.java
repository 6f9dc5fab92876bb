package org.lorvono;

import android.view.View;

import app.uninstall.UninstallActivity;

public class FinishClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    public FinishClickListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
