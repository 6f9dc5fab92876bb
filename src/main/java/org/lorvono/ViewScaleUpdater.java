package org.lorvono;

import android.animation.ValueAnimator;
import android.view.View;

import app.scan.ScanResultActivity;

/**
 * Pulses a found app icon.
 */
public class ViewScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;
    final View view;

    public ViewScaleUpdater(ScanResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        this.view.setScaleX(value);
        this.view.setScaleY(value);
    }
}
