package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.checkmark.CheckmarkView;

/**
 * Right stroke of the tick: its start tells the listener the tick is drawing, its end shows the
 * badge and tells the listener the tick is finished.
 */
public class RightStrokeListener extends AnimatorListenerAdapter {

    final CheckmarkView view;

    public RightStrokeListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CheckmarkView.setDrawRightStroke(this.view, true);
        if (CheckmarkView.getListener(this.view) != null) {
            CheckmarkView.getListener(this.view).onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CheckmarkView.setShowBadge(this.view, true);
        this.view.invalidate();
        if (CheckmarkView.getListener(this.view) != null) {
            CheckmarkView.getListener(this.view).onCancel();
        }
    }
}
