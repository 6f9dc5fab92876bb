/*
 * Completion callback passed to the reflective call in PackageStatsItem.clean. It keeps a
 * reference to its owner but ignores the result.
 */
package org.lorvono;

import android.content.pm.IPackageDataObserver;

class StatsObserver extends IPackageDataObserver.Stub {
    final PackageStatsItem owner;

    StatsObserver(PackageStatsItem owner) {
        this.owner = owner;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
