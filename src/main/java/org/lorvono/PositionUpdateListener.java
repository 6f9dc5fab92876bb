/*
 * Moves the clean icon along a diagonal by using the same animated value for both X and Y. On each
 * frame it may also fire the intro trigger and the collapse trigger.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MemoryCleanClickListener owner;

    PositionUpdateListener(MemoryCleanClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Equal coordinates: a value of 120 puts the icon at (120, 120).
        ScanActivity.getCleanIcon(this.owner.activity).setX((int) animation.getAnimatedValue());
        ScanActivity.getCleanIcon(this.owner.activity).setY((int) animation.getAnimatedValue());

        // Each check passes with a one-in-two chance, independently, so a frame can fire neither
        // trigger, one of them, or both.
        if (this.owner.activity.random.nextInt(2) == 0) {
            ScanActivity.triggerIntro(this.owner.activity);
        }

        if (this.owner.activity.random.nextInt(2) == 0) {
            ScanActivity.triggerCollapse(this.owner.activity);
        }
    }
}
