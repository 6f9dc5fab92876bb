package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.result.ResultActivity;

public class AnimationEndListener2 extends AnimatorListenerAdapter {
    final ResultActivity owner;

    public AnimationEndListener2(final ResultActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ResultActivity.showBadge(owner);
    }
}
