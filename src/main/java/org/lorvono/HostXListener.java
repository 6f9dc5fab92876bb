package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the bottom panel along x during the enter animation.
 */
public class HostXListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostXListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getBottomPanel(activity).setX(animatedValue);
    }
}
