package org.lorvono;

class StartSpinnerRunnable implements Runnable {

    final CleanerOverlay widget;


    StartSpinnerRunnable(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.fadeOutIcon();
    }
}
