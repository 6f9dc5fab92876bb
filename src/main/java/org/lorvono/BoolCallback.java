/*
 * Callback that receives a single boolean result.
 */
package org.lorvono;

public interface BoolCallback {
    void onResult(boolean value);
}
