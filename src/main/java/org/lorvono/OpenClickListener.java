/*
 * On click, opens the scan result screen on top of the scan activity. The scan activity is not
 * finished, so pressing back returns to it.
 */
package org.lorvono;

import android.content.Intent;
import android.view.View;

import app.memory.scan.ScanActivity;
import app.scan.ScanResultActivity;

public class OpenClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public OpenClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ScanResultActivity.class);
        this.activity.startActivity(intent);
    }
}
