package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the bottom panel along y during the enter animation.
 */
public class HostYListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostYListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getBottomPanel(activity).setY(animatedValue);
    }
}
