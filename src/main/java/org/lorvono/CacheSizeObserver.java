/*
 * Binder callback for a package size query. It forwards each result, together with the id array,
 * target item and package name given at creation, to CacheScanner.onPackageStats. The scanner is
 * held weakly, so a result that arrives after it is collected is dropped, and the succeeded flag
 * is not passed on.
 */
package org.lorvono;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.lang.ref.WeakReference;

class CacheSizeObserver extends IPackageStatsObserver.Stub {
    private final WeakReference<CacheScanner> controllerRef;
    private final int[] ids;
    private final PackageStatsItem target;
    private final String packageName;

    public CacheSizeObserver(CacheScanner scanner, int[] ids, PackageStatsItem target, String packageName) {
        this.controllerRef = new WeakReference(scanner);
        this.ids = ids;
        this.target = target;
        this.packageName = packageName;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (this.controllerRef.get() != null) {
            this.controllerRef.get().onPackageStats(this.ids, stats, this.target, this.packageName);
        }

    }
}
