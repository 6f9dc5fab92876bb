/*
 * Takes one snapshot of the installed-application list at construction and searches it linearly by
 * process name. If the listing fails, the list stays null and every lookup returns null.
 */
package org.lorvono;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class InstalledAppCache {
    private List<ApplicationInfo> installedApps;

    public InstalledAppCache() {
        try {
            installedApps = AppContext.getContext()
                    .getPackageManager()
                    .getInstalledApplications(
                            PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the first app whose processName equals the given name, or null for a null name or no
     * match.
     */
    public ApplicationInfo findByProcessName(String processName) {
        if (processName != null && installedApps != null) {
            for (ApplicationInfo info : installedApps) {
                if (processName.equals(info.processName))
                    return info;
            }
        }
        return null;
    }
}
