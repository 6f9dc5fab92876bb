/*
 * Shows a formatted size on the boost screen: element 0 goes to the value text and element 1 to
 * the unit text, then the list is refreshed; the array needs at least two elements.
 */
package org.lorvono;

import isad.BoostActivity;

class SizeTextRunnable implements Runnable {
    final BoostScanListener task;
    final String[] sizes;

    SizeTextRunnable(BoostScanListener cleanScanTask, String[] values) {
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
