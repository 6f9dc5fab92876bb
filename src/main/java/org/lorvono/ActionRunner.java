/*
 * Runnable that applies a ControllerAction to a CacheScanner held through a weak reference, so a
 * queued runner does not keep the scanner alive and does nothing once it has been collected.
 */
package org.lorvono;

import java.lang.ref.WeakReference;

class ActionRunner implements Runnable {
    WeakReference<CacheScanner> controllerRef;
    ControllerAction action;

    public ActionRunner(CacheScanner scanner, ControllerAction action) {
        this.controllerRef = new WeakReference(scanner);
        this.action = action;
    }

    public void run() {
        if (this.controllerRef.get() != null) {
            this.action.perform(this.controllerRef.get());
        }

    }
}
