/*
 * When the animation ends, shows the activity's close button and starts the activity's intro
 * animation, so the intro begins only after this animation finishes.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import isad.BoostActivity;

public class ShowOnAnimEndListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    public ShowOnAnimEndListener(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BoostActivity.getCloseButton(activity).setVisibility(View.VISIBLE);
        activity.startIntroAnimation();
    }
}
