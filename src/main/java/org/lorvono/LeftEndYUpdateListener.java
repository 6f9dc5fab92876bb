package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class LeftEndYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public LeftEndYUpdateListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setLeftEndY(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
