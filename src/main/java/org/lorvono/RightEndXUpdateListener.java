package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class RightEndXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public RightEndXUpdateListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setRightEndX(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
