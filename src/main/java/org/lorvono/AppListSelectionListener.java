package org.lorvono;

class AppListSelectionListener implements DataChangeListener {
    final AppListFragment owner;

    AppListSelectionListener(final AppListFragment owner) {
        this.owner = owner;
    }

    public void onChanged() {
        owner.presenter.updateUninstallButton();
        owner.selectedItems.clear();
        for (int i = 0; i < owner.items.size(); i++) {
            if (owner.items.get(i).isChecked()) {
                owner.selectedItems.add(owner.items.get(i));
            }
        }
    }
}
