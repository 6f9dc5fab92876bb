package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Fades the left panel during the exit animation.
 */
public class HostAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostAlphaListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getLeftPanel(activity).setAlpha(animatedValue);
    }
}
