/*
 * A countdown that swaps the clean icon's image once the given duration has elapsed. onTick is
 * empty, so only the total duration has any visible effect.
 */
package org.lorvono;

import android.os.CountDownTimer;

import app.memory.scan.ScanActivity;

import com.greenapp.auto.optimizer.R;

public class FirstStepTimer extends CountDownTimer {

    final ScanActivity activity;

    public FirstStepTimer(ScanActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The callback runs on the Looper of the thread that built the timer, and a view is
        // updated here, so build it on the main thread.
        ScanActivity.getCleanIcon(this.activity).setImageResource(R.drawable.e5);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
