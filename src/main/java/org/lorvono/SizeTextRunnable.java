package org.lorvono;

import isad.BoostActivity;

class SizeTextRunnable implements Runnable {
    final CleanScanTask task;
    final String[] sizes;

    SizeTextRunnable(CleanScanTask cleanScanTask, String[] values) {
        task = cleanScanTask;
        sizes = values;
    }

    @Override
    public void run() {
        BoostActivity.getSizeValueText(task.activity).setText(sizes[0]);
        BoostActivity.getSizeUnitText(task.activity).setText(sizes[1]);
        BoostActivity.getAdapter(task.activity).notifyDataSetChanged();
    }
}
