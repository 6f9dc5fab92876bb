package org.lorvono;

import android.animation.ValueAnimator;

import app.scan.ScanResultActivity;

/**
 * Turns the scanner icon of the scan result screen.
 */
public class RotationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;

    public RotationUpdater(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ScanResultActivity.getIconView(this.activity).setRotation((float) animation.getAnimatedValue());
    }
}
