/*
 * Moves the check icon sideways by setting its X to the animator's current int value on each
 * frame.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class ViewXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public ViewXUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is an absolute X in pixels, not an offset from the icon's starting position.
        ScanActivity.getCheckIcon(this.activity).setX((int) animation.getAnimatedValue());
    }
}
