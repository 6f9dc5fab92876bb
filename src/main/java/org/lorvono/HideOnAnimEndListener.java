/*
 * Hides the activity's chart view when the animation it listens to ends; GONE also takes the view
 * out of the layout, unlike INVISIBLE.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import isad.BoostActivity;

public class HideOnAnimEndListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    public HideOnAnimEndListener(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BoostActivity.getChartView(activity).setVisibility(View.GONE);
    }
}
