/*
 * Starts the icon's rotation once the move-to-centre animation ends, chaining the second step of
 * CleanerOverlay's entry sequence.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CenterEndListener extends AnimatorListenerAdapter {

    final CleanerOverlay widget;


    CenterEndListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        widget.startRotation();
    }
}
