package org.lorvono;

import android.animation.ValueAnimator;

import app.result.ResultActivity;

public class AlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final ResultActivity owner;

    public AlphaUpdateListener2(final ResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ResultActivity.getResultText(owner).setAlpha(alpha);
        ResultActivity.getInfoLayout(owner).setAlpha(alpha);
    }
}
