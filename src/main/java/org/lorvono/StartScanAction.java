package org.lorvono;

class StartScanAction implements ControllerAction {
    final CacheScanner target;

    StartScanAction(CacheScanner scanner) {
        this.target = scanner;
    }

    @Override
    public void perform(CacheScanner scanner) {
        scanner.scanLeftoverDirs();
    }
}
