package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelScaleEndListener extends AnimatorListenerAdapter {

    final CleanerOverlay widget;


    PanelScaleEndListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        widget.slidePending = true;

        if (widget.textShown) {
            widget.slideUpPanel();
        }
    }
}
