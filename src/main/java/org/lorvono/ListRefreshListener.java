/*
 * When the activity requests a refresh, redraws the selectable fragment's rows. Nothing happens if
 * the adapter has not been created yet.
 */
package org.lorvono;

class ListRefreshListener implements RefreshListener {
    final SelectableAppsFragment fragment;
    ListRefreshListener(SelectableAppsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {

        if (null != this.fragment.adapter) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
