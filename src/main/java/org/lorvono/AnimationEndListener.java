/*
 * Runs when an animator finishes. If the activity's tab layout and pager both exist, it resets the
 * activity's state, starts a scan, and hides both views.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.uninstall.UninstallActivity;

public class AnimationEndListener extends AnimatorListenerAdapter {
    final UninstallActivity activity;

    public AnimationEndListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // If either view is null, the whole step is skipped: no reset, no scan and no hiding.
        if (UninstallActivity.getTabLayout(activity) != null && UninstallActivity.getPager(activity) != null) {
            UninstallActivity.resetStateOf(activity);
            UninstallActivity.startScan(activity);
            UninstallActivity.getTabLayout(activity).setVisibility(View.GONE);
            UninstallActivity.getPager(activity).setVisibility(View.GONE);
        }
    }
}
