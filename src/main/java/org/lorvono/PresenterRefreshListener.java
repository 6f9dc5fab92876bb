/*
 * Refresh hook registered with the presenter. It refreshes AppListFragment's adapter and skips the
 * call while the adapter does not yet exist.
 */
package org.lorvono;

class PresenterRefreshListener implements RefreshListener {
    final AppListFragment owner;

    PresenterRefreshListener(final AppListFragment owner) {
        this.owner = owner;
    }

    public void onRefresh() {
        if (owner.adapter != null) {
            owner.adapter.refresh();
        }
    }
}
