package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class ScanAnimatorStarter implements AnimationControl {

    final ScanActivity activity;
    final ValueAnimator animator;

    public ScanAnimatorStarter(ScanActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onStart() {
        this.animator.start();
    }

    @Override
    public void onCancel() {

    }
}
