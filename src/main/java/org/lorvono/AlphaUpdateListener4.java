package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class AlphaUpdateListener4 implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public AlphaUpdateListener4(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CheckmarkView.setLeftEndX(this.view, (float) animation.getAnimatedValue());
        this.view.invalidate();
    }
}
