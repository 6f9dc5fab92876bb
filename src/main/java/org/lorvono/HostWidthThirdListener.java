package org.lorvono;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import guide.GuideActivity;

/**
 * Narrows the right panel during its animation.
 */
public class HostWidthThirdListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideActivity activity;
    final RelativeLayout.LayoutParams layoutParams;

    public HostWidthThirdListener(GuideActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layoutParams.width = (int) animation.getAnimatedValue();
        GuideActivity.getRightPanel(activity).setLayoutParams(layoutParams);
    }
}
