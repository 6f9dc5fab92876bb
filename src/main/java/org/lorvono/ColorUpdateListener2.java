package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class ColorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public ColorUpdateListener2(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setRightEndY(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
