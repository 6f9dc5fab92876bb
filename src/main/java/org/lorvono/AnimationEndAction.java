/*
 * Listens to a view animation and, only when it ends, calls finishAnimation on its owner with the
 * index fixed at construction; start and repeat events do nothing.
 */
package org.lorvono;

import android.view.animation.Animation;

class AnimationEndAction implements Animation.AnimationListener {
    final AnimationTarget owner;
    final int index;
    AnimationEndAction(AnimationTarget owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.finishAnimation(this.index);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
}
