package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.checkmark.CheckmarkView;

/**
 * When the left stroke of the tick is drawn, starts the right one.
 */
public class LeftStrokeEndListener extends AnimatorListenerAdapter {

    final CheckmarkView view;

    public LeftStrokeEndListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CheckmarkView.runRightStroke(this.view);
    }
}
