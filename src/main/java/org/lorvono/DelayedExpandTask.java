/*
 * Runnable posted by AppListAdapter3 in edit mode; when its delay ends, it slides the held row's
 * layout out through the adapter for the stored position.
 */
package org.lorvono;

class DelayedExpandTask implements Runnable {
    final AppListAdapter3 adapter;
    final ItemViewHolder2 holder;
    final int position;

    DelayedExpandTask(AppListAdapter3 adapter, ItemViewHolder2 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.slideOut(holder.itemLayout, position);
    }
}
