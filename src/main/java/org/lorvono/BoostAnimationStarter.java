package org.lorvono;

import android.animation.ValueAnimator;

import isad.BoostActivity;

public class BoostAnimationStarter implements AnimationControl {
    final BoostActivity activity;
    final ValueAnimator animator;

    public BoostAnimationStarter(BoostActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onStart() {
        animator.start();
    }

    @Override
    public void onCancel() {

    }
}
