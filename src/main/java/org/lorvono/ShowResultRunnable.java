/*
 * Plays CleanerOverlay's checkmark step when run, 300 ms after scaleInPanel starts.
 */
package org.lorvono;

class ShowResultRunnable implements Runnable {

    final CleanerOverlay widget;


    ShowResultRunnable(CleanerOverlay widget) {
        this.widget = widget;
    }


    @Override
    public void run() {
        widget.showProgress();
    }
}
