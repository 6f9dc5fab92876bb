/*
 * Runs when the activity reports its apps loaded. It copies the activity's files into allItems and
 * carries the previous selection over by package name. It then rebuilds selectedItems from the
 * checked items and hands a size-descending copy to the adapter. Finally it swaps the progress bar
 * for the list.
 */
package org.lorvono;

import android.view.View;

import java.util.List;

class FilteredLoadCallback implements ResultCallback {
    final FilteredAppsFragment fragment;
    FilteredLoadCallback(FilteredAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded() {
        List<AppItem> list = this.fragment.activity.getFiles();
        // Clearing and refilling keeps the same allItems object that the fragment's listeners
        // read.
        this.fragment.allItems.clear();
        this.fragment.allItems.addAll(list);
        if (this.fragment.allItems != null) {
            this.fragment.filteredItems = ListUtils.sortBySizeDescending(this.fragment.allItems);
            if (this.fragment.allItems != null) {
                for (AppItem item : this.fragment.allItems) {
                    for (AppItem item1 : this.fragment.selectedItems) {
                        // An earlier choice overrides the reload's state. For example, an item the
                        // user unchecked stays unchecked even if LoadTask checked it again.
                        if (item.getPackageName().equals(item1.getPackageName())) {
                            item.setChecked(item1.isChecked());
                        }
                    }
                }
                this.fragment.selectedItems.clear();
                for (AppItem item : this.fragment.allItems) {
                    if (item.isChecked()) {
                        this.fragment.selectedItems.add(item);
                    }
                }
                this.fragment.filteredItems = ListUtils.sortBySizeDescending(this.fragment.allItems);
                // From here, row positions and checkbox writes refer to the sorted list.
                this.fragment.adapter.setItems(this.fragment.filteredItems);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
