/*
 * Scales the result panel equally on both axes by each frame's value, growing it from 0 to 1
 * during scaleInPanel.
 */
package org.lorvono;

import android.animation.ValueAnimator;

class PanelScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;


    PanelScaleListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        widget.resultPanel.setScaleX(animatedValue);
        widget.resultPanel.setScaleY(animatedValue);
    }
}
