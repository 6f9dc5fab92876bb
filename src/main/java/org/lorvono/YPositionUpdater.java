package org.lorvono;

import android.animation.ValueAnimator;
import android.view.View;

import app.scan.ScanResultActivity;

/**
 * Moves a found app icon towards its row.
 */
public class YPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultActivity activity;
    final View view;

    public YPositionUpdater(ScanResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.setY((float) animation.getAnimatedValue());
    }
}
