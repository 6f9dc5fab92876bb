/*
 * Asked by the activity to redraw a list from data that is already loaded.
 */
package org.lorvono;

public interface RefreshListener {
    void onRefresh();
}
