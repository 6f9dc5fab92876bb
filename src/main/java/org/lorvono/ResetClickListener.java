/*
 * Each click hides the animation view and counts down the remaining steps. Once none are left, the
 * listener detaches itself.
 */
package org.lorvono;

import android.view.View;

import app.memory.scan.ScanActivity;

public class ResetClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public ResetClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScanActivity.getAnimationView(this.activity).setVisibility(View.GONE);
        // The status call gets the count from before the decrement. With 1 remaining it passes 1,
        // the count drops to 0, and the click listener is removed.
        ScanActivity.triggerStatusIcon(this.activity, ScanActivity.getRemaining(this.activity));
        ScanActivity.decrementRemaining(this.activity);
        if (ScanActivity.getRemaining(this.activity) <= 0) {
            ScanActivity.getAnimationView(this.activity).setOnClickListener(null);
        }
    }
}
