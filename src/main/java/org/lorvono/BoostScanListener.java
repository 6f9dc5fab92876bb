/*
 * Turns scan progress callbacks into state on the activity's five result groups, one fixed index
 * per category: cache 0, APKs 1, leftovers 2, junk folders 3, running apps 4. Each progress
 * callback replaces its group's item list and size, marks the group complete at 100 or above, then
 * reposts the grand total to the UI thread.
 */
package org.lorvono;

import isad.BoostActivity;

import java.util.Iterator;
import java.util.List;

public class BoostScanListener extends ScanProgressListener {
    final BoostActivity activity;

    public BoostScanListener(BoostActivity boostActivity) {
        activity = boostActivity;
    }

    /**
     * Synchronized on this listener, so concurrent progress callbacks compute and post the total
     * one at a time.
     */
    private synchronized void postTotalSize() {
        long total = 0;
        for (AppGroup appGroup : BoostActivity.getGroups(activity)) {
            total += appGroup.size;
        }
        // Group sizes are scaled by 1024 before formatting, so a total of 1500 is formatted as
        // 1536000.
        String[] strings = FileSizeCalculator.formatSize(total * 1024);
        activity.runOnUiThread(new SizeTextRunnable(this, strings));
    }

    @Override
    protected void onApkProgress(int i, List<CleanableItem> list) {
        // The list replaces any earlier one for this group rather than being appended.
        BoostActivity.getGroups(activity).get(1).children = list;
        BoostActivity.getGroups(activity).get(1).size = totalSize(list);
        // A value below 100 leaves the complete flag as it was, so an earlier completion is never
        // undone.
        if (i >= 100) {
            BoostActivity.getGroups(activity).get(1).complete = true;
        }
        postTotalSize();
    }

    @Override
    protected void onLeftoverProgress(int i, List<CleanableItem> list) {
        BoostActivity.getGroups(activity).get(2).children = list;
        BoostActivity.getGroups(activity).get(2).size = totalSize(list);
        if (i >= 100) {
            BoostActivity.getGroups(activity).get(2).complete = true;
        }
        postTotalSize();
    }

    @Override
    protected void onRunningAppProgress(int i, List<CleanableItem> list) {
        BoostActivity.getGroups(activity).get(4).children = list;
        BoostActivity.getGroups(activity).get(4).size = totalSize(list);
        if (i >= 100) {
            BoostActivity.getGroups(activity).get(4).complete = true;
        }
        postTotalSize();
    }

    @Override
    public void onLimitReached() {
        // Every group is flagged pending and then forced complete, even those whose scans had not
        // reached 100.
        Iterator<AppGroup> it = BoostActivity.getGroups(activity).iterator();
        while (it.hasNext()) {
            it.next().pending = true;
        }

        BoostActivity.getGroups(activity).get(0).complete = true;
        BoostActivity.getGroups(activity).get(1).complete = true;
        BoostActivity.getGroups(activity).get(2).complete = true;
        BoostActivity.getGroups(activity).get(3).complete = true;
        BoostActivity.getGroups(activity).get(4).complete = true;

        // Pending messages with code 5 are dropped from the activity handler before the finished
        // runnable is posted.
        activity.handler.removeMessages(5);
        activity.runOnUiThread(new ScanFinishedRunnable(this));
    }

    @Override
    protected void onCacheProgress(int i, List<CleanableItem> list) {
        BoostActivity.getGroups(activity).get(0).children = list;
        BoostActivity.getGroups(activity).get(0).size = totalSize(list);
        if (i >= 100) {
            BoostActivity.getGroups(activity).get(0).complete = true;
        }
        postTotalSize();
    }

    @Override
    protected void onScanningItem(String name) {
        // Label updates go through the UI thread, since this callback may run elsewhere.
        activity.runOnUiThread(new UpdateLabelRunnable(this, name));
    }

    @Override
    protected void onJunkFolderProgress(int i, List<CleanableItem> list) {
        BoostActivity.getGroups(activity).get(3).children = list;
        BoostActivity.getGroups(activity).get(3).size = totalSize(list);
        if (i >= 100) {
            BoostActivity.getGroups(activity).get(3).complete = true;
        }
        postTotalSize();
    }
}
