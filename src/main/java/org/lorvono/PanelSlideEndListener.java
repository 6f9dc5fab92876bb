/*
 * Makes the result layout visible once the slide-up animation started by slideUpPanel finishes.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelSlideEndListener extends AnimatorListenerAdapter {

    final CleanerOverlay widget;


    PanelSlideEndListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        widget.showResultPanel();
    }

}
