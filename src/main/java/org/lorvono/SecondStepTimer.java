/*
 * A countdown that changes the clean icon's image when its duration ends. onTick is empty, so only
 * the total duration matters.
 */
package org.lorvono;

import android.os.CountDownTimer;

import app.memory.scan.ScanActivity;

import com.greenapp.auto.optimizer.R;

public class SecondStepTimer extends CountDownTimer {

    final ScanActivity activity;

    public SecondStepTimer(ScanActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // This updates a view, so the timer must have been created on the main thread, whose
        // Looper delivers this callback.
        ScanActivity.getCleanIcon(this.activity).setImageResource(R.drawable.e6);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
