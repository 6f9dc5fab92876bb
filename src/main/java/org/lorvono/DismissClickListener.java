/*
 * Confirms the uninstall dialog. It hands a DelayedUpdateRunnable to TaskRunner.runAsync, which
 * queues one uninstall message per selected file, and dismisses the dialog without waiting for
 * that work.
 */
package org.lorvono;

import android.view.View;

import app.uninstall.UninstallActivity;

public class DismissClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    final ConfirmDialogFragment dialog;

    public DismissClickListener(UninstallActivity activity, ConfirmDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TaskRunner.runAsync(new DelayedUpdateRunnable(this));
        dialog.dismiss();
    }
}
