package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class ScanAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;

    public ScanAlphaUpdateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        ScanActivity.getMessageText(this.activity).setAlpha(value);
        ScanActivity.getResultBadge(this.activity).setAlpha(value);
    }
}
