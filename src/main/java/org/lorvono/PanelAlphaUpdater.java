package org.lorvono;

import android.animation.ValueAnimator;

import app.scan.ScanResultActivity;

/**
 * Fades in the title and the result panel of the scan result screen.
 */
public class PanelAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;

    public PanelAlphaUpdater(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        ScanResultActivity.getTitleText(this.activity).setAlpha(value);
        ScanResultActivity.getResultPanel(this.activity).setAlpha(value);
    }
}
