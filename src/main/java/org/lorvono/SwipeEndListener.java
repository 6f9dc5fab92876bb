/*
 * Attached by animateDismiss to the slide-off animator, so finish runs only after the content
 * reaches minus the screen width.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Finishes the activity when the dismiss animation ends.
 */
class SwipeEndListener extends AnimatorListenerAdapter {

    final SwipeDismissActivity activity;

    SwipeEndListener(SwipeDismissActivity swipeDismissActivity) {
        activity = swipeDismissActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }

}
