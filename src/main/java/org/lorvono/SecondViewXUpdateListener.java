/*
 * On each frame, sets the spark icon's X to the animator's current int value, an absolute pixel
 * position.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class SecondViewXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public SecondViewXUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only X changes here; vertical movement needs a separate listener that sets Y.
        ScanActivity.getSparkIcon(this.activity).setX((int) animation.getAnimatedValue());
    }
}
