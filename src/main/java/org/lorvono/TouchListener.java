/*
 * Consumes every touch while results are shown, so the view gets none. Otherwise it returns false
 * and the view handles touches as usual.
 */
package org.lorvono;

import android.view.MotionEvent;
import android.view.View;

import app.memory.scan.ScanActivity;

public class TouchListener implements View.OnTouchListener {

    final ScanActivity activity;

    public TouchListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return ScanActivity.isResultsShown(this.activity);
    }
}
