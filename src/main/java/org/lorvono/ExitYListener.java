package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Moves the left panel along y during the exit animation.
 */
public class ExitYListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public ExitYListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        GuideActivity.getLeftPanel(activity).setY(animatedValue);
    }
}
