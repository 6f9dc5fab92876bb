package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class RightEndYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public RightEndYUpdateListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setRightEndY(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
