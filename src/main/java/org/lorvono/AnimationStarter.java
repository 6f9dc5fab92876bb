package org.lorvono;

import android.animation.ValueAnimator;

import app.uninstall.UninstallActivity;

public class AnimationStarter implements AnimationControl {
    final UninstallActivity activity;
    final ValueAnimator animator;

    public AnimationStarter(UninstallActivity activity, ValueAnimator animator) {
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
