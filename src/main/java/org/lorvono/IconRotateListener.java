/*
 * Applies each frame's angle to the overlay's icon and gives CleanerOverlay a chance to add a
 * sparkle on that frame, so sparkles appear only while the spin runs.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class IconRotateListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;

    IconRotateListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        widget.rotatingIcon.setRotation(animatedValue);
        widget.spawnSparkle();
    }
}
