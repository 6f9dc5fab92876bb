/*
 * Clears the scan activity's state when the animator it listens to ends; the start callback only
 * defers to the base adapter.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.memory.scan.ScanActivity;

public class CompletionListener extends AnimatorListenerAdapter {

    final ScanActivity activity;

    public CompletionListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Animator also calls onAnimationEnd after cancel(), so a cancelled animation still clears
        // the state.
        ScanActivity.clearStateOf(this.activity);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
