/*
 * Redraws the fragment's rows from their current items when the activity asks for a refresh. The
 * null check skips refreshes that arrive before setupList has built the adapter.
 */
package org.lorvono;

class FilteredRefreshListener implements RefreshListener {
    final FilteredAppsFragment fragment;
    FilteredRefreshListener(FilteredAppsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {

        if (null != this.fragment.adapter) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
