/*
 * Moves the clean icon sideways by setting its X to the animator's current int value on each
 * frame.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class XUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public XUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is an absolute X in pixels; the icon's Y is left unchanged.
        ScanActivity.getCleanIcon(this.activity).setX((int) animation.getAnimatedValue());
    }
}
