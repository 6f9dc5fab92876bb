/*
 * Moves the check icon vertically by setting its Y to the animator's current int value on each
 * frame.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class ViewYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public ViewYUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This is an absolute Y in pixels, not an offset from the icon's starting position.
        ScanActivity.getCheckIcon(this.activity).setY((int) animation.getAnimatedValue());
    }
}
