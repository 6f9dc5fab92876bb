package org.lorvono;

import android.view.MotionEvent;
import android.view.View;

import isad.BoostActivity;

/**
 * Shrinks the pressed button a little while it is held; the click itself still goes through.
 */
public class TouchScaleListener implements View.OnTouchListener {
    final BoostActivity activity;

    public TouchScaleListener(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float scale = event.getActionMasked() == MotionEvent.ACTION_DOWN ? 0.95f : 1.0f;
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
        return false;
    }
}
