/*
 * Handles a click on the activity's action control. It disables the activity's animation view,
 * applies an animation state using the pending count read before that count is decremented, and
 * then resets the activity's state.
 */
package org.lorvono;

import android.view.View;

import app.uninstall.UninstallActivity;

public class ActionClickListener implements View.OnClickListener {
    final UninstallActivity activity;
    public ActionClickListener(UninstallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        UninstallActivity.getAnimationView(activity).setEnabled(false);
        UninstallActivity.applyAnimationState(activity, UninstallActivity.getPendingCount());
        UninstallActivity.decrementPending();
        UninstallActivity.resetStateOf(activity);
    }
}
