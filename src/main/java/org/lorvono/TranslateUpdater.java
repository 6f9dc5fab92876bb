/*
 * Moves the owner's view vertically from an integer value animation.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class TranslateUpdater implements ValueAnimator.AnimatorUpdateListener {

    final AnimationTarget owner;
    private int lastValue;

    TranslateUpdater(AnimationTarget owner) {
        this.owner = owner;
        // Starting at 0 means the first scroll step equals the first animated value, so in scroll
        // mode the animation should start from 0.
        lastValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        // In scroll mode the view is scrolled by the change since the last frame. For example,
        // values 0, 30 and 50 scroll by 30 and then by 20. Otherwise, each value is set directly
        // as translationY.
        if (AnimationTarget.useScroll) {
            ScrollUtils.scrollBy(owner.view, val - lastValue);
        } else {
            owner.view.setTranslationY(val);
        }
        lastValue = val;
    }
}
