/*
 * Switches the boost screen from scanning to finished: marks the activity as not running,
 * re-enables the close button, list and action button, refreshes the list and sets the final
 * status text. It then stretches the frame container to the full screen width, hides it and the
 * top layout, and reveals the action button.
 */
package org.lorvono;

import android.view.View;
import android.widget.RelativeLayout;

import com.greenapp.auto.optimizer.R;

import isad.BoostActivity;

class ScanFinishedRunnable implements Runnable {
    final BoostScanListener task;

    ScanFinishedRunnable(BoostScanListener cleanScanTask) {
        task = cleanScanTask;
    }

    @Override
    public void run() {
        BoostActivity.setRunning(task.activity, false);
        BoostActivity.getCloseButton(task.activity).setEnabled(true);
        BoostActivity.getListView(task.activity).setEnabled(true);
        BoostActivity.getActionButton(task.activity).setEnabled(true);
        BoostActivity.getAdapter(task.activity).notifyDataSetChanged();
        BoostActivity.getStatusText(task.activity).setText(R.string.bk);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) BoostActivity.getFrameContainer(task.activity).getLayoutParams();
        // Full screen width is what the formula in UpdateLabelRunnable reaches at a counter of 90.
        layoutParams.width = BoostActivity.getScreenWidth(task.activity);
        BoostActivity.getFrameContainer(task.activity).setLayoutParams(layoutParams);
        BoostActivity.getFrameContainer(task.activity).setVisibility(View.INVISIBLE);
        BoostActivity.getTopLayout(task.activity).setVisibility(View.GONE);
        BoostActivity.revealActionButton(task.activity);
    }
}
