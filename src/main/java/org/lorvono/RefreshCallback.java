/*
 * Load-complete callback for SimpleAppsFragment. It copies the activity's apps into allItems and
 * carries over checked states from the previous selection by package name. It then rebuilds
 * selectedItems, shows the list and hides the progress bar.
 */
package org.lorvono;

import android.view.View;

import java.util.List;

class RefreshCallback implements ResultCallback {
    final SimpleAppsFragment owner;

    RefreshCallback(final SimpleAppsFragment owner) {
        this.owner = owner;
    }

    public void onLoaded() {
        List<AppItem> list = owner.activity.getFiles();
        owner.allItems.clear();
        owner.allItems.addAll(list);
        // An empty result skips the merge. The adapter gets the empty allItems and the list is
        // still revealed, so the progress bar does not stay up. selectedItems is left unchanged in
        // this case.
        if ((owner.allItems == null) ||
                (owner.allItems.size() <= 0)) {
            owner.adapter.setItems(owner.allItems);
            owner.adapter.refresh();
            owner.recyclerView.setVisibility(View.VISIBLE);
            owner.progressBar.setVisibility(View.GONE);
            return;
        }
        for (AppItem allItem : owner.allItems) {
            for (AppItem selectedItem : owner.selectedItems) {
                // Matching by package name lets checks survive new AppItem objects; with
                // duplicates in selectedItems, the last match wins.
                if (allItem.getPackageName().equals(selectedItem.getPackageName())) {
                    allItem.setChecked(selectedItem.isChecked());
                }
            }
        }
        owner.selectedItems.clear();
        for (AppItem allItem : owner.allItems) {
            if (allItem.isChecked()) {
                owner.selectedItems.add(allItem);
            }
        }
        owner.filteredItems = ListUtils.nullIfEmpty(owner.allItems);
        owner.adapter.setItems(owner.filteredItems);
        owner.adapter.refresh();
        owner.recyclerView.setVisibility(View.VISIBLE);
        owner.progressBar.setVisibility(View.GONE);
    }
}
