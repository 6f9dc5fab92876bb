/*
 * Posted by FloatWindow.scheduleHide; when it runs, it removes the overlay window.
 */
package org.lorvono;

class CloseTask implements Runnable {
    final FloatWindow owner;

    CloseTask(final FloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hide();
    }
}
