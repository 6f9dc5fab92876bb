package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import guide.GuideActivity;

/**
 * When the right panel animation ends, grows the centre icon.
 */
public class HostAnimEndThirdListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    public HostAnimEndThirdListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GuideActivity.runGrowIcon(activity);
    }
}
