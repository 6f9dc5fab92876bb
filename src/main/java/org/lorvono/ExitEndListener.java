package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import guide.GuideActivity;

/**
 * When the exit animation ends, starts the right panel animation.
 */
public class ExitEndListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    public ExitEndListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GuideActivity.runRightPanelAnimation(activity);
    }
}
