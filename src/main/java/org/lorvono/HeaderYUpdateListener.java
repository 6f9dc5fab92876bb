/*
 * Moves the result panel vertically on each frame by setting its Y to the animator's current int
 * value.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class HeaderYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public HeaderYUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is an absolute Y position in pixels, not an offset from where the panel started.
        ScanActivity.getResultPanel(this.activity).setY((int) animation.getAnimatedValue());
    }
}
