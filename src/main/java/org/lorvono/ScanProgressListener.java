/*
 * Abstract base that receives scan progress for five categories: running apps, junk folders, APKs,
 * leftovers and cache. Each public report method calls resetSize on every item, passes the percent
 * and list to the matching abstract hook, then feeds the percent into a countdown. The countdown
 * is one counter shared by all categories, so completions from any mix of them count toward the
 * same limit.
 */
package org.lorvono;

import java.util.Iterator;
import java.util.List;

public abstract class ScanProgressListener {
    /**
     * Shared across all five report methods and never reset here, so it keeps falling below zero
     * after the limit.
     */
    private int countdown = 5;

    /**
     * Runs before the hook so that the subclass sees items only after resetSize has been called on
     * each.
     */
    private void resetItems(List<CleanableItem> items) {
        Iterator<CleanableItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            iterator.next().resetSize();
        }

    }

    public void reportRunningAppProgress(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.onRunningAppProgress(percent, items);
        this.checkCountdown(percent);
    }

    public void reportJunkFolderProgress(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.onJunkFolderProgress(percent, items);
        this.checkCountdown(percent);
    }

    public void reportApkProgress(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.onApkProgress(percent, items);
        this.checkCountdown(percent);
    }

    protected abstract void onApkProgress(int percent, List<CleanableItem> items);

    public void reportLeftoverProgress(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.onLeftoverProgress(percent, items);
        this.checkCountdown(percent);
    }

    protected abstract void onLeftoverProgress(int percent, List<CleanableItem> items);

    protected abstract void onRunningAppProgress(int percent, List<CleanableItem> items);

    /**
     * Sums getSize over the list; an empty list returns 0.
     */
    protected long totalSize(List<CleanableItem> items) {
        long total = 0L;

        CleanableItem item;
        // The update clause runs after next() assigns item, so each item is added exactly once.
        for (Iterator<CleanableItem> iterator = items.iterator(); iterator.hasNext(); total = (long) (item.getSize() + total)) {
            item = iterator.next();
        }

        return total;
    }

    protected abstract void onLimitReached();

    // Counts completed runs; once enough have finished, onLimitReached is called
    protected void checkCountdown(int percent) {
        // Reports below 100 leave the counter alone.
        if (percent >= 100) {
            --this.countdown;
            // Starting from 5, the fifth report at 100 or more makes it 0 and fires the hook.
            // Every later completion also fires it, since the counter only goes further below
            // zero.
            if (this.countdown <= 0) {
                this.onLimitReached();
            }
        }

    }

    protected abstract void onCacheProgress(int percent, List<CleanableItem> items);

    protected abstract void onScanningItem(String path);

    protected abstract void onJunkFolderProgress(int percent, List<CleanableItem> items);

    public void reportCacheProgress(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.onCacheProgress(percent, items);
        this.checkCountdown(percent);
    }
}
