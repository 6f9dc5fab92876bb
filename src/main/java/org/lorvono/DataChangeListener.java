/*
 * Called after a list row's checked state changes, once the item itself has been updated.
 */
package org.lorvono;

public interface DataChangeListener {
    void onChanged();
}
