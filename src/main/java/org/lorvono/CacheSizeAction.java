/*
 * Adapts the cache size scan to the action interface, running scanCacheSizes on the scanner passed
 * to perform.
 */
package org.lorvono;

class CacheSizeAction implements ControllerAction {
    final CacheScanner manager;

    CacheSizeAction(CacheScanner cacheScanner) {
        manager = cacheScanner;
    }

    @Override
    public void perform(CacheScanner cacheScanner) {
        cacheScanner.scanCacheSizes();
    }
}
