/*
 * Runnable that, when run, triggers the title animation of the ResultActivity it holds.
 */
package org.lorvono;

import app.result.ResultActivity;

public class DismissRunnable implements Runnable {
    final ResultActivity owner;

    public DismissRunnable(final ResultActivity owner) {
        this.owner = owner;
    }

    public void run() {
        ResultActivity.triggerAnimateTitle(owner);
    }
}
