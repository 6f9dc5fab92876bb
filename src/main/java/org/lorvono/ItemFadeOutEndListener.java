package org.lorvono;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.scan.ScanResultActivity;

/**
 * After its pulse, a found app icon flies to its row.
 */
public class ItemFadeOutEndListener extends AnimatorListenerAdapter {
    final ScanResultActivity activity;
    final View view;
    final JunkItem item;

    public ItemFadeOutEndListener(ScanResultActivity activity, View view, JunkItem item) {
        this.activity = activity;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ScanResultActivity.runFlyToTarget(this.activity, this.view, this.item);
    }
}
