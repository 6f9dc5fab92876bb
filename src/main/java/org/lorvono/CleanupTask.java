package org.lorvono;

import java.util.Iterator;
import java.util.List;

public abstract class CleanupTask {
    private int countdown = 5;

    private void resetItems(List<CleanableItem> items) {
        Iterator<CleanableItem> iterator = items.iterator();

        while (iterator.hasNext()) {
            iterator.next().resetSize();
        }

    }

    public void cleanAll(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.deleteCaches(percent, items);
        this.checkCountdown(percent);
    }

    public void cleanSelective(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.deleteFolders(percent, items);
        this.checkCountdown(percent);
    }

    public void cleanCategory(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.deleteCategory(percent, items);
        this.checkCountdown(percent);
    }

    protected abstract void deleteCategory(int percent, List<CleanableItem> items);

    public void cleanOther(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.deleteFiles(percent, items);
        this.checkCountdown(percent);
    }

    protected abstract void deleteFiles(int percent, List<CleanableItem> items);

    protected abstract void deleteCaches(int percent, List<CleanableItem> items);

    protected long totalSize(List<CleanableItem> items) {
        long total = 0L;

        CleanableItem item;
        for (Iterator<CleanableItem> iterator = items.iterator(); iterator.hasNext(); total = (long) (item.getSize() + total)) {
            item = iterator.next();
        }

        return total;
    }

    protected abstract void onLimitReached();

    // Counts completed runs; once enough have finished, onLimitReached is called
    protected void checkCountdown(int percent) {
        if (percent >= 100) {
            --this.countdown;
            if (this.countdown <= 0) {
                this.onLimitReached();
            }
        }

    }

    protected abstract void deleteItems(int percent, List<CleanableItem> items);

    protected abstract void deleteFile(String path);

    protected abstract void deleteFolders(int percent, List<CleanableItem> items);

    public void cleanAllItems(int percent, List<CleanableItem> items) {
        this.resetItems(items);
        this.deleteItems(percent, items);
        this.checkCountdown(percent);
    }
}
