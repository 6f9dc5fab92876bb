/*
 * Applies an animated integer to the host's view on each frame: scrolls by the change since the
 * previous frame, or sets the Y translation directly, depending on the static scrollByDelta
 * switch.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class ScrollAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private int lastValue;
    final AnimationTarget host;
    final int startValue;

    ScrollAnimListener(AnimationTarget anim, int val) {
        host = anim;
        startValue = val;
        // Seeded with the start value so the first delta is measured from it; e.g. start 0 and
        // first value 30 scroll by 30.
        lastValue = val;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        int val = (Integer) anim.getAnimatedValue();
        if (AnimationTarget.scrollByDelta) {
            ScrollUtils.scrollBy(host.view, val - lastValue);
        } else {
            host.view.setTranslationY(val);
        }
        lastValue = val;
    }
}
