package org.lorvono;

import android.animation.ValueAnimator;
import android.view.View;

import app.scan.ScanResultActivity;

/**
 * Blinks an app icon that is not in the found set.
 */
public class ViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;
    final View view;

    public ViewAlphaUpdater(ScanResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.setAlpha((float) animation.getAnimatedValue());
    }
}
