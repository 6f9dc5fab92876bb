/*
 * Called by LoadTask once the activity's app list has been loaded and the selected files rebuilt.
 */
package org.lorvono;

public interface ResultCallback {
    void onLoaded();
}
