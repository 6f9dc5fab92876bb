/*
 * Called once the edit-mode slide-out has finished and the adapter's data is cleared.
 */
package org.lorvono;

public interface OnAllRemovedListener {
    void onAllRemoved();
}
