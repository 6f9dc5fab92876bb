/*
 * Lists installed and running apps and stops background processes through PackageManager and
 * ActivityManager. Below API 21 running processes come from ActivityManager, and from API 21 on
 * they come from RunningApps. InstalledAppCache maps each process name to an ApplicationInfo, and
 * only non-system apps other than this one are kept. killAndListApps and countRunningAppItems kill
 * first and list afterward, so they report what survives. On the API 21 path, the running-app
 * methods return null rather than an empty list when no processes are found.
 */
package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static access point for app listing and process management.
 */
public class JunkRepository {

    /**
     * The result can be null when the API 21 scan finds nothing.
     */
    public static ArrayList<JunkItem> killAndListApps() {
        killBackgroundApps();
        return getRunningAppItems();
    }

    /**
     * Keeps packages whose FLAG_SYSTEM bit is clear. Updated system apps still carry that bit, so
     * they are left out.
     */
    private static List<PackageInfo> listUserPackages(Context context) {
        List<PackageInfo> userApps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> allPackages = pm.getInstalledPackages(0);
        for (int i = 0; i < allPackages.size(); i++) {
            PackageInfo info = allPackages.get(i);
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userApps.add(info);
            }
        }
        return userApps;
    }

    /**
     * A null pid list makes size() throw inside the try, so the empty catch swallows it and
     * nothing is killed. A failure on one pid also skips all later pids.
     */
    public static void killBackgroundApps() {
        ArrayList<Integer> backgroundProcessPids = getBackgroundProcessPids();
        try {
            for (int i = 0; i < backgroundProcessPids.size(); i++) {
                android.os.Process.killProcess(backgroundProcessPids.get(i));
            }
        } catch (Exception e) {
        }
    }

    /**
     * A process counts only when its name matches an installed app that lacks FLAG_SYSTEM and is
     * not this package. Processes with no matching app are skipped.
     */
    public static ArrayList<Integer> getBackgroundProcessPids() {
        ArrayList<Integer> processList = new ArrayList<>();
        ActivityManager am = (ActivityManager) AppContext.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        AppContext.getContext().getPackageManager();
        InstalledAppCache appCache = new InstalledAppCache();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                ApplicationInfo info = appCache.findByProcessName(p.processName);
                if (info != null && (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !info.packageName
                        .equals(AppContext.getContext().getPackageName())) {
                    processList.add(p.pid);
                }
            }
        } else {
            List<RunningProcess> runningPackages = RunningApps
                    .getRunningProcesses(AppContext.getContext());
            // An empty scan returns null, not an empty list.
            if (runningPackages.isEmpty() || runningPackages.size() == 0) {
                return null;
            }
            for (RunningProcess processInfo : runningPackages) {
                ApplicationInfo info = appCache.findByProcessName(processInfo.processName);
                if (info != null && (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !info.packageName
                        .equals(AppContext.getContext().getPackageName())) {
                    processList.add(processInfo.pid);
                }
            }
        }
        return processList;
    }

    /**
     * Uses the same process filter as getBackgroundProcessPids, but builds JunkItems with icon,
     * label and package name instead of pids.
     */
    public static ArrayList<JunkItem> getRunningAppItems() {
        ArrayList<JunkItem> itemList = new ArrayList<>();
        ActivityManager am = (ActivityManager) AppContext.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = AppContext.getContext().getPackageManager();
        InstalledAppCache appCache = new InstalledAppCache();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                ApplicationInfo info = appCache.findByProcessName(p.processName);
                if (info != null && (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !info.packageName
                        .equals(AppContext.getContext().getPackageName())) {
                    // The limit is checked before adding, so the list never grows past ten items.
                    if (itemList.size() >= 10)
                        break;
                    // Items are deduplicated by loaded label, so two apps with the same label
                    // produce one item, taken from whichever process comes first.
                    boolean exists = false;
                    for (JunkItem item : itemList) {
                        if (item.getLabel().equals(info.loadLabel(pm).toString())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        JunkItem item = new JunkItem();
                        item.setIcon(info.loadIcon(pm));
                        item.setLabel(info.loadLabel(pm).toString());
                        item.setPackageName(info.packageName);
                        itemList.add(item);
                    }
                }
            }
        } else {
            List<RunningProcess> runningPackages = RunningApps
                    .getRunningProcesses(AppContext.getContext());
            // As in getBackgroundProcessPids, an empty scan yields null.
            if (runningPackages.isEmpty() || runningPackages.size() == 0) {
                return null;
            }
            for (RunningProcess processInfo : runningPackages) {
                ApplicationInfo info = appCache.findByProcessName(processInfo.processName);
                if (info != null && (info == null || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !info.packageName
                        .equals(AppContext.getContext().getPackageName())) {
                    if (itemList.size() >= 10)
                        break;
                    boolean exists = false;
                    for (JunkItem item : itemList) {
                        if (item.getLabel().equals(info.loadLabel(pm).toString())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        JunkItem item = new JunkItem();
                        item.setIcon(info.loadIcon(pm));
                        item.setLabel(info.loadLabel(pm).toString());
                        item.setPackageName(info.packageName);
                        itemList.add(item);
                    }
                }
            }
        }
        return itemList;
    }

    private static ArrayList<JunkItem> savedItems;

    /**
     * The apps the memory boost left running, kept for the scan result screen; null until a boost
     * has run.
     */
    public static ArrayList<JunkItem> getSavedItems() {
        return savedItems;
    }

    public static void setSavedItems(ArrayList<JunkItem> items) {
        savedItems = items;
    }

    /**
     * The first count user apps of getInstalledAppItems, or all of them when count is negative.
     */
    public static ArrayList<JunkItem> getItems(int count) {
        ArrayList<JunkItem> items = getInstalledAppItems(count);
        if (count < 0 || items.size() <= count) {
            return items;
        }
        return new ArrayList<>(items.subList(0, count));
    }

    /**
     * Synchronized on the class, so concurrent callers build their lists one at a time. num is not
     * read.
     */
    public static ArrayList<JunkItem> getInstalledAppItems(int num) {
        synchronized (JunkRepository.class) {
            ArrayList<JunkItem> itemList = new ArrayList<>();
            PackageManager pm = AppContext.getContext().getPackageManager();
            List<PackageInfo> userApps = listUserPackages(AppContext.getContext());
            for (int i = 0; i < userApps.size(); i++) {
                PackageInfo info = userApps.get(i);
                // Deduplicates by application label and skips this app's own package.
                boolean exists = false;
                for (JunkItem item : itemList) {
                    if (item.getLabel().equals(
                            pm.getApplicationLabel(info.applicationInfo).toString())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists && !info.packageName.equals(AppContext.getContext().getPackageName())) {
                    JunkItem item = new JunkItem();
                    item.setIcon(pm.getApplicationIcon(info.applicationInfo));
                    item.setLabel(pm.getApplicationLabel(info.applicationInfo).toString());
                    item.setPackageName(info.applicationInfo.packageName);
                    itemList.add(item);
                }
            }
            return itemList;
        }
    }

    /**
     * Builds an AppItem for each non-system package. Size is the length of the publicSourceDir
     * file, the install time comes from a second getPackageInfo lookup, and the icon is stored as
     * a resource id. A package removed between the listing and that lookup makes this method throw
     * NameNotFoundException.
     */
    public static ArrayList<AppItem> getInstalledAppRecords(Context context)
            throws PackageManager.NameNotFoundException {
        ArrayList<AppItem> apkList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                ApplicationInfo apk = packageInfo.applicationInfo;
                String apkFile = apk.publicSourceDir;
                File file = new File(apkFile);
                // File.length gives 0 when the file is missing, so such an app reports zero size.
                long apkSize = file.length();
                String label = apk.loadLabel(pm).toString();
                String packageName = apk.packageName;
                PackageInfo pkg = pm.getPackageInfo(packageName, 0);
                long lastUpdateTime = pkg.lastUpdateTime;
                long installTime = pkg.firstInstallTime;
                int icon = apk.icon;
                // Looked up again for every package. If it returns null, no package is skipped.
                String currentPack = getCurrentPackageName(context);
                if (currentPack != null && currentPack.equals(packageName)) {
                    continue;
                }
                AppItem item = new AppItem();
                item.setPackageName(packageName);
                item.setIconRes(icon);
                item.setLabel(label);
                item.setSize(apkSize);
                item.setDate(installTime);
                item.setChecked(false);
                apkList.add(item);
            }

        }
        return apkList;
    }

    /**
     * Null and empty names are rejected before the lookup. GET_UNINSTALLED_PACKAGES also finds
     * packages that were removed but kept their data.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        if ("".equals(packageName)) {
            return false;
        }
        try {
            // chk whether package has been installed
            PackageManager pm = AppContext.getContext().getPackageManager();
            pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Kills first and then counts the survivors, which getRunningAppItems caps at ten. A null list
     * counts as zero.
     */
    public static int countRunningAppItems() {
        killBackgroundApps();
        ArrayList<JunkItem> runningAppItems = getRunningAppItems();
        return runningAppItems == null ? 0 : runningAppItems.size();
    }

    /**
     * Returns null for a null context or a failed lookup.
     */
    public static String getCurrentPackageName(Context context) {
        String currentPkgName = null;
        if (context != null) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                currentPkgName = info.packageName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return currentPkgName;
    }
}
