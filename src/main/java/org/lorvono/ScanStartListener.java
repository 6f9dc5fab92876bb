/*
 * Acts when its animation ends, not when it starts. It resets ResultActivity's views and then
 * starts the title animation, in that order.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.result.ResultActivity;

public class ScanStartListener extends AnimatorListenerAdapter {
    final ResultActivity owner;

    public ScanStartListener(final ResultActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ResultActivity.invokeResetViews(owner);
        ResultActivity.triggerAnimateTitle(owner);
    }
}
