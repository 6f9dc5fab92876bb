/*
 * After any checkbox change, asks the activity to update its uninstall button, then rebuilds
 * selectedItems from the checked entries of allItems, in list order.
 */
package org.lorvono;

class FilteredSelectionListener implements DataChangeListener {
    final FilteredAppsFragment fragment;
    FilteredSelectionListener(FilteredAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        this.fragment.activity.updateUninstallButton();
        this.fragment.selectedItems.clear();
        for (int i = 0; i < this.fragment.allItems.size(); i++) {
            if (this.fragment.allItems.get(i).isChecked()) {
                this.fragment.selectedItems.add(this.fragment.allItems.get(i));
            }
        }
    }
}
