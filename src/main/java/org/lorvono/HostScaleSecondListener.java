package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Scales the centre icon up.
 */
public class HostScaleSecondListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostScaleSecondListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getCenterIcon(activity).setScaleX(animatedValue);
        GuideActivity.getCenterIcon(activity).setScaleY(animatedValue);
    }
}
