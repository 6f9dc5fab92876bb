package org.lorvono;

import android.animation.ValueAnimator;

import app.ui.checkmark.CheckmarkView;

public class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CheckmarkView view;

    public ScaleUpdateListener(CheckmarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }
}
