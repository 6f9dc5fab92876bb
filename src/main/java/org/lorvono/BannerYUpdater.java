package org.lorvono;

import android.animation.ValueAnimator;

import app.scan.ScanResultActivity;

/**
 * Drops the result banner of the scan result screen into place.
 */
public class BannerYUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;

    public BannerYUpdater(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ScanResultActivity.getBannerView(this.activity).setY((float) animation.getAnimatedValue());
    }
}
