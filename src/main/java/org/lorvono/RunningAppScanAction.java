package org.lorvono;

class RunningAppScanAction implements ControllerAction {
    final CacheScanner target;

    RunningAppScanAction(CacheScanner scanner) {
        this.target = scanner;
    }

    @Override
    public void perform(CacheScanner scanner) {
        scanner.scanRunningApps();
    }
}
