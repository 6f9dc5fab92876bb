/*
 * Clears the activity's expanding flag when the animator stops. Cancel also ends here, so a
 * cancelled run leaves the flag false too.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.memory.scan.ScanActivity;

public class FlagResetListener extends AnimatorListenerAdapter {

    final ScanActivity activity;

    public FlagResetListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ScanActivity.setExpanding(this.activity, false);
    }
}
