package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import guide.GuideActivity;

/**
 * When the centre icon has grown, shrinks it back and fades in the start button.
 */
public class HostAnimEndSecondListener extends AnimatorListenerAdapter {

    final GuideActivity activity;

    public HostAnimEndSecondListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GuideActivity.runShrinkIcon(activity);
        GuideActivity.showStartButton(activity);
    }
}
