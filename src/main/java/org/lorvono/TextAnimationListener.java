/*
 * When a view animation starts, fills in the size value, unit and junk label texts. When it ends,
 * starts the activity's done animation; repeats are ignored.
 */
package org.lorvono;

import android.view.animation.Animation;

import app.memory.scan.ScanActivity;

public class TextAnimationListener implements Animation.AnimationListener {

    final ScanActivity activity;

    public TextAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ScanActivity.triggerDoneAnimation(this.activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The concatenation turns the accumulated size into a String before it is passed to
        // setText.
        ScanActivity.getSizeValueText(this.activity).setText(ScanActivity.getAccumulatedSize(this.activity) + "");
        ScanActivity.getCountText(this.activity).setText(StringTable.smallSizeUnit);
        ScanActivity.getJunkLabel(this.activity).setText(StringTable.junkLabel);
    }
}
