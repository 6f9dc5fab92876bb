package org.lorvono;

import android.view.animation.Animation;

class AnimationFinishedListener implements Animation.AnimationListener {
    final AnimationTarget target;

    AnimationFinishedListener(AnimationTarget target) {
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
