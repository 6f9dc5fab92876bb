package org.lorvono;

import android.animation.ValueAnimator;

import app.result.ResultActivity;

public class ResultAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ResultActivity owner;

    public ResultAlphaUpdateListener(final ResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ResultActivity.getResultText(owner).setAlpha(alpha);
        ResultActivity.getInfoLayout(owner).setAlpha(alpha);
    }
}
