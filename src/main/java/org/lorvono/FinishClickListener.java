/*
 * Click listener that closes the activity it was given by calling finish on it.
 */
package org.lorvono;

import android.app.Activity;
import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    final Activity activity;
    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
