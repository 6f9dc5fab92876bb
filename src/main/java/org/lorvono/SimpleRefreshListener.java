/*
 * When the activity requests a refresh, redraws the simple fragment's rows. Nothing happens if the
 * adapter has not been created yet.
 */
package org.lorvono;

class SimpleRefreshListener implements RefreshListener {
    final SimpleAppsFragment fragment;
    SimpleRefreshListener(SimpleAppsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {

        if (null != this.fragment.adapter) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
