/*
 * Forwards each animated color to the activity's chart view, so the chart's color follows the
 * animator; the animator must produce Integer values or the cast fails.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import isad.BoostActivity;

public class ColorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final BoostActivity activity;

    public ColorAnimListener(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        BoostActivity.getChartView(activity).setColor((Integer) valueAnimator.getAnimatedValue());
    }
}
