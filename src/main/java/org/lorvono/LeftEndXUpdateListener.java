package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class LeftEndXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public LeftEndXUpdateListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setLeftEndX(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
