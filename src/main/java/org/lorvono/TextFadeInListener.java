/*
 * Follows the overlay's text fade-in: it refreshes the size text as the animation starts, and on
 * its end records the text as shown and may schedule the panel slide.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TextFadeInListener extends AnimatorListenerAdapter {

    final CleanerOverlay widget;


    TextFadeInListener(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        widget.textShown = true;

        if (widget.slidePending) {
            // Only a slide already flagged as pending is started here, 300 ms after the fade ends.
            widget.handler.postDelayed(new SlideUpPanelRunnable(this), 300);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        widget.updateSizeText();
    }
}
