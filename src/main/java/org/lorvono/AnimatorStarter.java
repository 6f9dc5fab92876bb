package org.lorvono;

import android.animation.ValueAnimator;

import app.scan.ScanResultActivity;

public class AnimatorStarter implements AnimationControl {
    final ScanResultActivity activity;
    final ValueAnimator animator;

    public AnimatorStarter(ScanResultActivity activity, ValueAnimator animator) {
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
