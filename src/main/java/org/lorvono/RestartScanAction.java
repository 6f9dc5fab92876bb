/*
 * Restarts all scans after a cancel: waits for the scanner's static lock, clears the cancel flag
 * on the stored scanner, then starts every scan on the passed one.
 */
package org.lorvono;

class RestartScanAction implements ControllerAction {
    final CacheScanner manager;

    RestartScanAction(CacheScanner cacheScanner) {
        manager = cacheScanner;
    }

    @Override
    public void perform(CacheScanner cacheScanner) {
        // waits until no other thread holds the lock
        synchronized (CacheScanner.LOCK) {
        }
        // Cleared before startAllScans, or the new scans would see the old cancel and stop at
        // once.
        manager.cancelled.set(false);
        cacheScanner.startAllScans();
    }
}
