package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ui.widget.ticker.AnimatedTextView;

/**
 * When the animation ends, settles every slot so each target width equals its current width, then
 * refreshes the layout so the view's size follows the final text.
 */
public class AnimEndListener extends AnimatorListenerAdapter {
    final AnimatedTextView view;
    public AnimEndListener(AnimatedTextView view) {
        this.view = view;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatedTextView.getAnimatedText(view).settleAll();
        AnimatedTextView.refreshLayout(view);
    }
}
