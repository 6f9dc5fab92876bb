/*
 * Ties the spark icon's visibility and the activity's collapsing flag to one animator's run. While
 * the animator runs, the icon is shown and the flag is true; once it ends, the icon is hidden and
 * the flag is false.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.memory.scan.ScanActivity;

public class SecondVisibilityListener extends AnimatorListenerAdapter {

    final ScanActivity activity;

    public SecondVisibilityListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Cancel also reaches onAnimationEnd, so a cancelled collapse still resets the flag and
        // hides the icon.
        ScanActivity.setCollapsing(this.activity, false);
        ScanActivity.getSparkIcon(this.activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ScanActivity.setCollapsing(this.activity, true);
        ScanActivity.getSparkIcon(this.activity).setVisibility(View.VISIBLE);
    }
}
