package org.lorvono;

class LeftoverScanAction implements ControllerAction {
    final CacheScanner target;

    LeftoverScanAction(CacheScanner scanner) {
        this.target = scanner;
    }

    @Override
    public void perform(CacheScanner scanner) {
        scanner.scanLeftoverDirs();
    }
}
