/*
 * On each completed load, refills allItems from the activity's files and restores earlier checked
 * states by package name. It then rebuilds selectedItems, hands the adapter the list produced by
 * ListUtils.mixList from the apps and the activity's groups, and reveals the list.
 */
package org.lorvono;

import android.view.View;

import java.util.List;

class SelectableLoadCallback implements ResultCallback {
    final SelectableAppsFragment fragment;
    SelectableLoadCallback(SelectableAppsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoaded() {
        List<AppItem> list = this.fragment.activity.getFiles();
        this.fragment.allItems.clear();
        this.fragment.allItems.addAll(list);
        List<JunkItem> groups = this.fragment.activity.getGroups();
        // If the activity has no group list, nothing below runs: the adapter keeps its old items
        // and the progress bar stays visible.
        if (this.fragment.allItems != null && groups != null) {
            // carry the previous selection over to the reloaded items
            for (AppItem allItem : this.fragment.allItems) {
                for (AppItem selectedItem : this.fragment.selectedItems) {
                    if (allItem.getPackageName().equals(selectedItem.getPackageName())) {
                        allItem.setChecked(selectedItem.isChecked());
                    }
                }
            }
            // Rebuilt after the restore, so it holds exactly the items now checked.
            this.fragment.selectedItems.clear();
            for (AppItem allItem : this.fragment.allItems) {
                if (allItem.isChecked()) {
                    this.fragment.selectedItems.add(allItem);
                }
            }
            this.fragment.filteredItems = ListUtils.mixList(this.fragment.allItems, groups);
            this.fragment.adapter.setItems(this.fragment.filteredItems);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
