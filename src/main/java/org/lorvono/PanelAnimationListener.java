package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.scan.ScanResultActivity;

/**
 * Once the result banner is in place, the checkmark plays.
 */
public class PanelAnimationListener extends AnimatorListenerAdapter {
    final ScanResultActivity activity;

    public PanelAnimationListener(ScanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ScanResultActivity.getCheckmarkView(this.activity).playSuccessAnimation();
    }
}
