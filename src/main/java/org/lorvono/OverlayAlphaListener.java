/*
 * Sets the alpha of CleanerOverlay's status and size texts to each frame's value, fading both in
 * together during fadeInText.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class OverlayAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;


    OverlayAlphaListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();

        widget.statusText.setAlpha(animatedValue);
        widget.sizeText.setAlpha(animatedValue);
    }
}
