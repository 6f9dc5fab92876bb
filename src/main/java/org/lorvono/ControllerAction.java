/*
 * An operation applied to a CacheScanner, which ActionRunner invokes.
 */
package org.lorvono;

interface ControllerAction {
    void perform(CacheScanner scanner);
}
