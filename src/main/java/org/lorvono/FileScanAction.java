/*
 * Adapts the junk folder scan to the action interface, running scanJunkFolders on the scanner
 * passed to perform.
 */
package org.lorvono;

class FileScanAction implements ControllerAction {
    final CacheScanner manager;

    FileScanAction(CacheScanner cacheScanner) {
        manager = cacheScanner;
    }

    @Override
    public void perform(CacheScanner cacheScanner) {
        cacheScanner.scanJunkFolders();
    }
}
