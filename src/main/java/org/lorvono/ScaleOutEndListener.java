/*
 * Starts the result panel's scale-in once the icon's scale-out animation ends, moving
 * CleanerOverlay's sequence to its next step.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScaleOutEndListener extends AnimatorListenerAdapter {

    final CleanerOverlay widget;


    ScaleOutEndListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        widget.scaleInPanel();
    }
}
