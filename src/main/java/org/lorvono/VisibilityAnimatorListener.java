/*
 * Keeps the check icon visible and the panel-shown flag true only while the animator runs. Both
 * revert when it ends or is cancelled, since cancel also calls onAnimationEnd.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.memory.scan.ScanActivity;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    final ScanActivity activity;

    public VisibilityAnimatorListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Pairs with onAnimationStart: whatever sets the flag and shows the icon there is undone
        // here, so no stale flag outlives the animation.
        ScanActivity.setPanelShown(this.activity, false);
        ScanActivity.getCheckIcon(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ScanActivity.setPanelShown(this.activity, true);
        ScanActivity.getCheckIcon(this.activity).setVisibility(View.VISIBLE);
    }
}
