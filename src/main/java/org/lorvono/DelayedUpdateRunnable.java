/*
 * For each selected file, posts an empty message to the activity's handler with what set to that
 * file's index. ItemHandler turns each message into an uninstall request.
 */
package org.lorvono;

import app.uninstall.UninstallActivity;

class DelayedUpdateRunnable implements Runnable {
    final DismissClickListener outer;
    DelayedUpdateRunnable(DismissClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        for (int i = 0; i < UninstallActivity.getSelectedFiles(outer.activity).size(); i++) {
            // Each message becomes due about 100 ms after it is posted, and they arrive in index
            // order.
            UninstallActivity.getHandler(outer.activity).sendEmptyMessageDelayed(i, 100L);
        }
    }
}
