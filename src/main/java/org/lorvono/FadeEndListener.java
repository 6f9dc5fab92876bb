package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import isad.BoostActivity;

public class FadeEndListener extends AnimatorListenerAdapter {
    final BoostActivity activity;

    public FadeEndListener(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        BoostActivity.revealResultPanel(activity);
    }
}
