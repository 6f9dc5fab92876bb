/*
 * Moves the icon group's Y position to each integer frame value, carrying it from the bottom edge
 * to the centre during animateToCenter.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class PanelYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;

    PanelYUpdateListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        widget.iconLayout.setY(animatedValue);
    }
}
