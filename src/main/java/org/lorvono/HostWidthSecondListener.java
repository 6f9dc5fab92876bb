package org.lorvono;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import guide.GuideActivity;

/**
 * Narrows the bottom panel during the enter animation.
 */
public class HostWidthSecondListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;
    final RelativeLayout.LayoutParams layoutParams;

    public HostWidthSecondListener(GuideActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layoutParams.width = (int) animation.getAnimatedValue();
        GuideActivity.getBottomPanel(activity).setLayoutParams(layoutParams);
    }
}
