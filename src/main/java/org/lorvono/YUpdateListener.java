/*
 * Moves the clean icon vertically by setting its Y to the animator's current int value on each
 * frame.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class YUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public YUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is an absolute Y in pixels; the icon's X is left unchanged.
        ScanActivity.getCleanIcon(this.activity).setY((int) animation.getAnimatedValue());
    }
}
