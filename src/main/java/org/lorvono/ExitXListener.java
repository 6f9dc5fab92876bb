package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the left panel along x during the exit animation.
 */
public class ExitXListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public ExitXListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getLeftPanel(activity).setX(animatedValue);
    }
}
