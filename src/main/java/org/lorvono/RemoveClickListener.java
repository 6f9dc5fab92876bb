/*
 * Handles a row's remove button. It deletes that package's stored notifications, drops the package
 * from the adapter's list, redraws the list, and notifies the optional OnDataChangedListener.
 */
package org.lorvono;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final NotificationGroupAdapter adapter;
    final int position;

    RemoveClickListener(NotificationGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The package name must be read before remove shifts the later entries down one place.
        NotificationDao.getInstance(adapter.context).deleteNotification(adapter.packageNames.get(position));
        adapter.packageNames.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.callback != null)
            adapter.callback.onDataChanged();
    }
}
