/*
 * On click, opens the main screen and finishes the scan activity, which takes the scan activity
 * off the back stack.
 */
package org.lorvono;

import android.content.Intent;
import android.view.View;

import app.memory.scan.ScanActivity;
import main.MainActivity;

public class OpenAndFinishClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public OpenAndFinishClickListener(ScanActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        // finish comes after startActivity, so the next screen has already been requested.
        this.activity.finish();
    }
}
