package org.lorvono;

import android.animation.ValueAnimator;

import guide.GuideActivity;

/**
 * Scales the centre icon back down.
 */
public class HostScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;

    public HostScaleListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        GuideActivity.getCenterIcon(activity).setScaleX(animatedValue);
        GuideActivity.getCenterIcon(activity).setScaleY(animatedValue);
    }
}
