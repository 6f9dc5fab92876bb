package org.lorvono;

import android.content.Intent;
import android.view.View;

import app.scan.ScanResultActivity;
import guide.GuideActivity;

/**
 * The action button of the scan result screen. With the accessibility service on, it stops the
 * found apps and runs the scan animation again; otherwise it opens the accessibility guide.
 */
public class ConfirmDeleteClickListener implements View.OnClickListener {
    final ScanResultActivity activity;

    public ConfirmDeleteClickListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ScanResultActivity.queryAccessibilityEnabled(this.activity)) {
            for (Object item : ScanResultActivity.getFoundItems(this.activity)) {
                ProcessKiller.killBackgroundProcess(((JunkItem) item).getPackageName());
            }
            ScanResultActivity.runStartAnimations(this.activity);
        } else {
            this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
        }
    }
}
