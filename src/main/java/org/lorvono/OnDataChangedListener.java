/*
 * Called by RemoveClickListener after one package's row is removed from AppListAdapter3.
 */
package org.lorvono;

public interface OnDataChangedListener {
    void onDataChanged();
}
