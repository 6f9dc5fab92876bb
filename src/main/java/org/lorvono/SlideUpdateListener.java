/*
 * Per-frame listener for the slide-out animation. Each integer value from the ValueAnimator
 * becomes the row layout's X position, moving the row left from 0 to the end value.
 */
package org.lorvono;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final NotificationGroupAdapter adapter;
    final RelativeLayout layout;

    SlideUpdateListener(NotificationGroupAdapter adapter, RelativeLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (Integer) valueAnimator
                .getAnimatedValue();
        // setX takes a float in pixels, so the Integer value is widened.
        layout.setX(animatedValue);
    }
}
