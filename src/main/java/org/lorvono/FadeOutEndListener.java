/*
 * When its animation ends, makes ResultActivity's title text visible and then starts the supplied
 * follow-up animator. This lets the two animations run one after the other.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import app.result.ResultActivity;

public class FadeOutEndListener extends AnimatorListenerAdapter {
    final ResultActivity owner;
    final ObjectAnimator animator;

    public FadeOutEndListener(
            final ResultActivity owner,
            final ObjectAnimator animator) {
        super();
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ResultActivity.getTitleText(owner).setVisibility(View.VISIBLE);
        // A null animator is allowed, in which case only the title is shown.
        if (animator != null) {
            animator.start();
        }
    }
}
