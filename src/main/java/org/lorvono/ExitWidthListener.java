package org.lorvono;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import guide.GuideActivity;

/**
 * Narrows the left panel during the exit animation.
 */
public class ExitWidthListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;
    final RelativeLayout.LayoutParams layoutParams;

    public ExitWidthListener(GuideActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layoutParams.width = (int) animation.getAnimatedValue();
        GuideActivity.getLeftPanel(activity).setLayoutParams(layoutParams);
    }
}
