/*
 * A countdown that switches the clean icon to another image once its duration runs out. Ticks are
 * ignored, so the interval argument only controls how often the empty onTick runs.
 */
package org.lorvono;

import android.os.CountDownTimer;

import app.memory.scan.ScanActivity;

import com.greenapp.auto.optimizer.R;

public class ThirdStepTimer extends CountDownTimer {

    final ScanActivity activity;

    public ThirdStepTimer(ScanActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ScanActivity.getCleanIcon(this.activity).setImageResource(R.drawable.e4);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
