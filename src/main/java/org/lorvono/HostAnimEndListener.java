package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import guide.GuideActivity;

/**
 * When the enter animation ends, starts the exit (left panel) animation.
 */
public class HostAnimEndListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    public HostAnimEndListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GuideActivity.startExitAnimation(activity);
    }
}
