package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Fades in the start button.
 */
public class HostAlphaFloatListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostAlphaFloatListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getStartButton(activity).setAlpha(animatedValue);
    }
}
