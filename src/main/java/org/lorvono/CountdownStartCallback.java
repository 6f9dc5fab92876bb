/*
 * Animation callback for ResultActivity. onStart runs the given animator. onCancel sets the degree
 * text to a 30 second countdown and shows a hint, then starts a CountdownTimer that ticks every
 * second.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import com.greenapp.auto.optimizer.R;

import app.result.ResultActivity;

public class CountdownStartCallback implements AnimationControl {
    final ResultActivity owner;
    final ValueAnimator animator;

    public CountdownStartCallback(
            final ResultActivity owner,
            final ValueAnimator animator
    ) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onStart() {
        animator.start();
    }

    @Override
    public void onCancel() {
        // Both text views must exist; if either is null, no countdown is started.
        if ((ResultActivity.getDegreeText(owner) == null) ||
                (ResultActivity.getHintText(owner) == null)) {
            return;
        }
        ResultActivity.getDegreeText(owner).setText("30s");
        ResultActivity.getHintText(owner).setText(owner.getString(R.string.ci));
        new CountdownTimer(owner, 30000, 1000).start();
    }
}
