/*
 * Load-complete callback for AppListFragment. It copies the presenter's apps into the fragment and
 * keeps the checked state of previously selected apps. It then gives the adapter the list returned
 * by ListUtils.sortByInstallTimeDescending and reveals it.
 */
package org.lorvono;

import android.view.View;

import java.util.List;

class ItemsLoadCallback implements ResultCallback {
    final AppListFragment owner;

    ItemsLoadCallback(final AppListFragment owner) {
        this.owner = owner;
    }

    public void onLoaded() {
        List<AppItem> list = owner.presenter.getFiles();
        owner.items.clear();
        owner.items.addAll(list);
        if (owner.items == null) {
            return;
        }
        // Apps are matched by package name, so checks survive a reload that produces new AppItem
        // objects. If selectedItems holds the same name twice, the last match wins.
        for (AppItem item : owner.items) {
            for (AppItem selectedItem : owner.selectedItems) {
                if (item.getPackageName().equals(selectedItem.getPackageName())) {
                    item.setChecked(selectedItem.isChecked());
                }
            }
        }
        // selectedItems is rebuilt from the merged list, so it keeps only apps that are still
        // present and checked.
        owner.selectedItems.clear();
        for (AppItem item : owner.items) {
            if (item.isChecked()) {
                owner.selectedItems.add(item);
            }
        }
        owner.filteredItems = ListUtils.sortByInstallTimeDescending(owner.items);
        owner.adapter.setItems(owner.filteredItems);
        owner.adapter.refresh();
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.progressBar.setVisibility(View.GONE);
    }
}
