/*
 * Scales the overlay's icon group equally on both axes by each frame's value, shrinking it from 1
 * to 0 during scaleOutIcon.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class OverlayScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;


    OverlayScaleListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        widget.iconLayout.setScaleX(animatedValue);
        widget.iconLayout.setScaleY(animatedValue);
    }
}
