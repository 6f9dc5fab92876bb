package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.result.ResultActivity;

public class BadgeOnAnimEndListener extends AnimatorListenerAdapter {
    final ResultActivity owner;

    public BadgeOnAnimEndListener(final ResultActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ResultActivity.showBadge(owner);
    }
}
