/*
 * When the scan animation ends, stores the current time in preferences under KEY_LAST_SCAN_TIME,
 * then triggers ResultActivity's slide-in.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.result.ResultActivity;

public class ScanEndListener extends AnimatorListenerAdapter {
    final ResultActivity owner;

    public ScanEndListener(final ResultActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The stored value is milliseconds since the epoch, from System.currentTimeMillis.
        PrefsHelper.putLong(Constants.KEY_LAST_SCAN_TIME, System.currentTimeMillis());
        ResultActivity.triggerSlideIn(owner);
    }
}
