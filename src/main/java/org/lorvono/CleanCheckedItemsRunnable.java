package org.lorvono;

import java.util.ArrayList;

class CleanCheckedItemsRunnable implements Runnable {
    final CacheScanner manager;

    CleanCheckedItemsRunnable(CacheScanner cacheScanner) {
        manager = cacheScanner;
    }

    @Override
    public void run() {
        ArrayList<CleanableItem> arrayList = new ArrayList<>();
        arrayList.addAll(manager.cacheItems);
        arrayList.addAll(manager.junkItems);
        arrayList.addAll(manager.apkItems);
        arrayList.addAll(manager.residualItems);
        arrayList.addAll(manager.processItems);

        for (CleanableItem cleanableItem : arrayList) {
            if (cleanableItem.isChecked()) {
                cleanableItem.clean();
            }
        }
    }
}
