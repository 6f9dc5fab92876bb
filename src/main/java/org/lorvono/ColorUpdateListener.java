/*
 * Drives the ring view's color from an animator: on each frame the ring takes the animator's
 * current int value as its color.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MemoryCleanClickListener owner;

    ColorUpdateListener(MemoryCleanClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator yields Integer values, as ValueAnimator.ofInt and ofArgb
        // do.
        ScanActivity.getRingView(this.owner.activity).setColor((int) animation.getAnimatedValue());
    }
}
