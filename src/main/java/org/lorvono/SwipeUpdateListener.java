/*
 * Receives float values from animateDismiss's animator, running from the release offset to minus
 * the screen width, and sets each one as the content view's X.
 */
package org.lorvono;

import android.animation.ValueAnimator;

/**
 * Moves the content view along with the dismiss animation.
 */
class SwipeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SwipeDismissActivity activity;

    SwipeUpdateListener(SwipeDismissActivity swipeDismissActivity) {
        activity = swipeDismissActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        float animatedValue = (float) animation.getAnimatedValue();

        activity.contentView.setX(animatedValue);
    }
}
