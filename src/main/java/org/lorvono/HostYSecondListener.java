package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the right panel along y during its animation.
 */
public class HostYSecondListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostYSecondListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getRightPanel(activity).setY(animatedValue);
    }
}
