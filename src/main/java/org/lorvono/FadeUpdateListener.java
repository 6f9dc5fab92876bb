package org.lorvono;

import android.animation.ValueAnimator;

import isad.BoostActivity;

public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BoostActivity activity;

    public FadeUpdateListener(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        BoostActivity.getResultSizeText(activity).setAlpha(alpha);
        BoostActivity.getResultUnitText(activity).setAlpha(alpha);
        BoostActivity.getResultText(activity).setAlpha(alpha);
    }
}
