package org.lorvono;

import android.animation.ValueAnimator;

import ui.widget.ticker.AnimatedTextView;

/**
 * On each frame, moves every slot of the view's AnimatedText to the animator's interpolated
 * fraction, then refreshes the view's layout and redraws it.
 */
public class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedTextView view;
    public AnimUpdateListener(AnimatedTextView view) {
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AnimatedTextView.getAnimatedText(view).animateAll(animation.getAnimatedFraction());
        AnimatedTextView.refreshLayout(view);
        view.invalidate();
    }
}
