/*
 * On each frame, sets the spark icon's Y to the animator's current int value, an absolute pixel
 * position.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class SecondViewYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public SecondViewYUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only Y changes here; horizontal movement needs a separate listener that sets X.
        ScanActivity.getSparkIcon(this.activity).setY((int) animation.getAnimatedValue());
    }
}
