/*
 * Supplies an ItemSet on request through getItems.
 */
package org.lorvono;

public interface ItemSource {
    ItemSet getItems();
}
