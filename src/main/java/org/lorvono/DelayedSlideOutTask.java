/*
 * Runnable posted by NotificationGroupAdapter in edit mode; when its delay ends, it slides the held row's
 * layout out through the adapter for the stored position.
 */
package org.lorvono;

class DelayedSlideOutTask implements Runnable {
    final NotificationGroupAdapter adapter;
    final NotificationGroupViewHolder holder;
    final int position;

    DelayedSlideOutTask(NotificationGroupAdapter adapter, NotificationGroupViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.slideOut(holder.itemLayout, position);
    }
}
