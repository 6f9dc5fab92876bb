/*
 * Writes each integer frame value into the result panel's top margin and applies the same params
 * object again, which makes the parent lay the panel out anew; slideUpPanel uses it to move the
 * panel up by 90dp.
 */
package org.lorvono;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class TopMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CleanerOverlay widget;

    final RelativeLayout.LayoutParams params;


    TopMarginUpdateListener(CleanerOverlay widget, RelativeLayout.LayoutParams params) {
        this.widget = widget;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        params.topMargin = animatedValue;
        widget.resultPanel.setLayoutParams(params);
    }


}
