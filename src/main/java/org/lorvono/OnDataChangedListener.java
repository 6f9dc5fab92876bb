/*
 * Called by RemoveClickListener after one package's row is removed from NotificationGroupAdapter.
 */
package org.lorvono;

public interface OnDataChangedListener {
    void onDataChanged();
}
