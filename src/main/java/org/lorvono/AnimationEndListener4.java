package org.lorvono;

import android.view.animation.Animation;

class AnimationEndListener4 implements Animation.AnimationListener {
    final AnimationTarget target;

    AnimationEndListener4(AnimationTarget target) {
        this.target = target;
    }

    public void onAnimationEnd(Animation animation) {
        this.target.onAnimationFinished();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
