/*
 * Slides one list row sideways by setting its container's X to the animator's current int value on
 * every frame.
 */
package org.lorvono;

import android.animation.ValueAnimator;

import app.memory.scan.ScanActivity;

public class HolderXUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ScanActivity activity;
    /**
     * The row being moved. Once the holder is recycled, this moves whichever item it is showing at
     * that time.
     */
    final ItemViewHolder holder;

    public HolderXUpdateListener(ScanActivity activity, ItemViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        holder.container.setX((int) animation.getAnimatedValue());
    }
}
