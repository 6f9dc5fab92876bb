package org.lorvono;

class StopScanAction implements ControllerAction {
    final CacheScanner target;

    StopScanAction(CacheScanner scanner) {
        this.target = scanner;
    }

    @Override
    public void perform(CacheScanner scanner) {
        scanner.scanRunningApps();
    }
}
