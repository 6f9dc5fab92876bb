/*
 * Implements AnimationControl around one ValueAnimator: onStart starts it, and onCancel does
 * nothing, so cancelling neither stops nor reverses an animation already running.
 */
package org.lorvono;

import android.animation.ValueAnimator;
import android.app.Activity;

public class AnimationStarter implements AnimationControl {
    final Activity activity;
    final ValueAnimator animator;

    public AnimationStarter(Activity activity, ValueAnimator animator) {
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
