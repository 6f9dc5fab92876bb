package org.lorvono;

import android.animation.ValueAnimator;

/**
 * Moves a row's container while it slides in.
 */
public class ItemSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ItemAdapter adapter;
    final ItemViewHolder holder;

    public ItemSlideUpdateListener(ItemAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.holder.container.setX((int) animation.getAnimatedValue());
    }
}
