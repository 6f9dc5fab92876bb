package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Fades the right panel during its animation.
 */
public class HostAlphaThirdListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostAlphaThirdListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getRightPanel(activity).setAlpha(animatedValue);
    }
}
