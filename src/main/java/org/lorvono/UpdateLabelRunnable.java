/*
 * Advances the scan progress display by one step: bumps the activity's counter, widens the frame
 * container in proportion to it, and shows the status prefix followed by the given summary.
 */
package org.lorvono;

import android.widget.RelativeLayout;

import com.greenapp.auto.optimizer.R;

import isad.BoostActivity;

class UpdateLabelRunnable implements Runnable {
    final String summary;
    final BoostScanListener task;

    UpdateLabelRunnable(BoostScanListener cleanScanTask, String text) {
        task = cleanScanTask;
        summary = text;
    }

    @Override
    public void run() {
        BoostActivity.incrementCounter(task.activity);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) BoostActivity.getFrameContainer(task.activity).getLayoutParams();
        // Width is screen width times counter over 90; e.g. on a 1080 px screen a count of 45
        // gives 540 px, and counts above 90 make it wider than the screen.
        layoutParams.width = (int) (1.0f * BoostActivity.getScreenWidth(task.activity) * ((float) BoostActivity.getCounter(task.activity)) / 90.0f);
        BoostActivity.getFrameContainer(task.activity).setLayoutParams(layoutParams);
        BoostActivity.getStatusText(task.activity).setText(task.activity.getString(R.string.bj) + summary);
    }
}
