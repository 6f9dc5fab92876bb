/*
 * Adapts the APK file scan to the action interface, running scanApkFiles on the scanner passed to
 * perform.
 */
package org.lorvono;

class ApkScanAction implements ControllerAction {
    final CacheScanner manager;

    ApkScanAction(CacheScanner cacheScanner) {
        manager = cacheScanner;
    }

    @Override
    public void perform(CacheScanner cacheScanner) {
        cacheScanner.scanApkFiles();
    }
}
