package org.lorvono;

/**
 * Posted per row by ItemAdapter: slides that row in.
 */
public class RowSlideInRunnable implements Runnable {
    final ItemAdapter adapter;
    final ItemViewHolder holder;

    public RowSlideInRunnable(ItemAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        ItemAdapter.animateHolderIn(this.adapter, this.holder);
    }
}
