package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the right panel along x during its animation.
 */
public class HostXSecondListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostXSecondListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getRightPanel(activity).setX(animatedValue);
    }
}
