/*
 * Makes the result panel visible as its animation begins, so it is on screen while it moves. When
 * the animation ends, it hands off to the activity's show-results step.
 */
package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.memory.scan.ScanActivity;

public class ShowAnimationListener extends AnimatorListenerAdapter {

    final ScanActivity activity;

    public ShowAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Cancel also triggers this, so show-results still runs if the animation is cut short.
        ScanActivity.triggerShowResults(this.activity);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ScanActivity.getResultPanel(this.activity).setVisibility(View.VISIBLE);
    }
}
