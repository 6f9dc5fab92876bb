/*
 * Defers a scaleOutIcon call on the held CleanerOverlay until this Runnable is run.
 */
package org.lorvono;

class ScaleOutIconRunnable implements Runnable {

    final CleanerOverlay widget;


    ScaleOutIconRunnable(CleanerOverlay widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        widget.scaleOutIcon();
    }
}
