package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Fades the bottom panel during the enter animation.
 */
public class HostAlphaSecondListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostAlphaSecondListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getBottomPanel(activity).setAlpha(animatedValue);
    }
}
