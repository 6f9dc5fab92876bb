/*
 * Android CountDownTimer that writes the remaining whole seconds into ResultActivity's degree text
 * on each tick. On finish it hides that text and shows a final hint message instead.
 */
package org.lorvono;

import android.os.CountDownTimer;
import android.view.View;

import com.greenapp.auto.optimizer.R;

import app.result.ResultActivity;

public class CountdownTimer extends CountDownTimer {
    final ResultActivity owner;

    public CountdownTimer(
            final ResultActivity owner,
            long millisInFuture,
            long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    public void onFinish() {
        ResultActivity.getDegreeText(owner).setVisibility(View.GONE);
        ResultActivity.getHintText(owner).setVisibility(View.VISIBLE);
        ResultActivity.getHintText(owner).setText(owner.getString(R.string.an));
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29400 ms left shows as "29s".
        ResultActivity.getDegreeText(owner).setText(millisUntilFinished / 1000 + "s");
    }
}
