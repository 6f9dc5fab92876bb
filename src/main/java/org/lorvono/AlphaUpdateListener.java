/*
 * On each frame of a value animation, applies the same animated alpha to both the activity's title
 * label and its info layout, so the two fade together.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.uninstall.UninstallActivity;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final UninstallActivity activity;
    public AlphaUpdateListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float, so the animator must produce float values; any other value
        // type throws ClassCastException here.
        float alpha = (float) animation.getAnimatedValue();
        UninstallActivity.getTitleLabel(activity).setAlpha(alpha);
        UninstallActivity.getInfoLayout(activity).setAlpha(alpha);
    }
}
