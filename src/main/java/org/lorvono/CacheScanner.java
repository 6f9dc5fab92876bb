/*
 * Finds reclaimable storage and memory through five independent scans: app caches, known junk
 * folders, APK files, leftovers of apps no longer installed, and running processes. startAllScans
 * loads the data source's tables and queues each scan as its own task. Each scan fills its own
 * synchronized result list and reports through the listener: onScanningItem for the current item,
 * progress 1 with the partial list at most once per 200 ms, and 100 when finished. All scans poll
 * the shared cancelled flag, which cancel() sets and RestartScanAction clears before a new round.
 */
package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheScanner {
    /**
     * Every report checks this for null, so scans may run with no listener and their reports are
     * then dropped.
     */
    private ScanProgressListener listener = null;
    List<CleanableItem> apkItems;
    /**
     * Shared stop flag read by every scan loop; set by cancel() and cleared by RestartScanAction
     * before scans start again.
     */
    AtomicBoolean cancelled;
    private CacheDataSource config;
    private Context context;
    /**
     * Throttle timestamp for cache progress, kept in a field because scanCacheSizes and the
     * onPackageStats callbacks share the same 200 ms gap.
     */
    private long lastNotifyTime;
    List<CleanableItem> cacheItems;
    /**
     * Source of the sizes made up in the fallback branch of scanRunningApps.
     */
    Random random;
    List<CleanableItem> junkItems;
    List<CleanableItem> processItems;
    private Object notifyLock;
    List<CleanableItem> residualItems;
    /**
     * Static monitor that RestartScanAction acquires and releases before restarting, so a restart
     * waits for any thread holding it.
     */
    static Object LOCK = new Object();

    /**
     * The result lists are synchronized because the scans fill them on separate tasks while
     * listeners read them; the application context is kept instead of the passed one.
     */
    public CacheScanner(Context baseContext, CacheDataSource cacheConfig) {
        cacheItems = Collections.synchronizedList(new ArrayList<>());
        junkItems = Collections.synchronizedList(new ArrayList<>());
        apkItems = Collections.synchronizedList(new ArrayList<>());
        residualItems = Collections.synchronizedList(new ArrayList<>());
        processItems = Collections.synchronizedList(new ArrayList<>());
        cancelled = new AtomicBoolean(false);
        lastNotifyTime = 0;
        notifyLock = new Object();
        random = new Random();
        context = baseContext.getApplicationContext();
        config = cacheConfig;
    }

    /**
     * A package counts as installed when the package manager knows it, including ones matched
     * through GET_UNINSTALLED_PACKAGES; null or empty names give false without a lookup.
     */
    private boolean isInstalled(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the user-visible label of a known package, or null when the package is unknown;
     * callers skip null or empty labels.
     */
    private String getAppLabel(String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Keeps installed packages whose FLAG_SYSTEM bit is clear, leaving preinstalled system apps
     * out.
     */
    private List<PackageInfo> getUserPackages(Context ctx) {
        ArrayList<PackageInfo> userPackages = new ArrayList<>();
        List<PackageInfo> installedPackages = ctx.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                userPackages.add(packageInfo);
            }
        }
        return userPackages;
    }

    /**
     * Ranks a package: -1 for this app itself or a secondary name, 0 for a primary name, 1
     * otherwise; a name in both lists gets -1 because the secondary check runs first. The
     * running-app scan keeps only rank 1.
     */
    private int priorityOf(String packageName) {
        if (packageName.equals(AppContext.getContext().getPackageName()) || ExcludedNames.getSecondaryNames().contains(packageName)) {
            return -1;
        }
        return ExcludedNames.getPrimaryNames().contains(packageName) ? 0 : 1;
    }

    /**
     * Walks every storage root breadth first and lists .apk files, matched case-insensitively,
     * whose package is currently installed.
     */
    public void scanApkFiles() {
        config.getExtraPaths().add(ApkFileItem.externalDir);
        PackageManager packageManager = context.getPackageManager();
        long currentTimeMillis = System.currentTimeMillis();
        // Queue of directories still to list; subdirectories are appended at the end, which gives
        // breadth-first order.
        LinkedList linkedList = new LinkedList();
        for (String path : StorageInfo.getStoragePaths()) {
            linkedList.add(path);
        }
        // Labelled so a cancel seen inside the file loop ends the whole walk, not only the current
        // directory.
        scan:
        while (!linkedList.isEmpty()) {
            String dir = (String) linkedList.removeFirst();
            File[] listFiles = new File(dir).listFiles();
            // listFiles returns null for missing or unreadable directories, which are then
            // skipped.
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (cancelled.get()) {
                        break scan;
                    }
                    if (file.isDirectory()) {
                        linkedList.addLast(file.getAbsolutePath());
                    } else if (file.getPath().toLowerCase().endsWith(".apk")) {
                        if (listener != null) {
                            listener.onScanningItem(dir);
                        }
                        String absolutePath = file.getAbsolutePath();
                        // Parses the archive without installing it; a null result means the file
                        // is not a readable package.
                        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
                        if (packageArchiveInfo != null) {
                            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                            // Archive info carries no source path, so both paths are pointed at
                            // the file for loadLabel to read the label from the APK itself.
                            applicationInfo.sourceDir = absolutePath;
                            applicationInfo.publicSourceDir = absolutePath;
                            String packageName = packageArchiveInfo.packageName;
                            String label = packageName;
                            try {
                                label = applicationInfo.loadLabel(packageManager).toString();
                            } catch (Exception e) {
                                // keep the package name as label
                            }
                            if (isInstalled(packageName)) {
                                ApkFileItem apkFileItem = new ApkFileItem(context, label, file.getAbsolutePath());
                                apkItems.add(apkFileItem);
                                long now = System.currentTimeMillis();
                                // Partial results go out at most once per 200 ms; e.g. with APKs
                                // found at 50, 150 and 260 ms after the start, only the one at 260
                                // ms triggers a report and the timer restarts there.
                                if (now - currentTimeMillis >= 200) {
                                    if (listener != null) {
                                        listener.reportApkProgress(1, apkItems);
                                    }
                                    currentTimeMillis = now;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The final report is sent even after a cancel, carrying whatever was found so far.
        if (listener != null) {
            listener.reportApkProgress(100, apkItems);
        }
    }

    /**
     * Checks each known relative path under every storage root; an existing path whose owner
     * packages are all absent becomes a leftover item holding the absolute path.
     */
    public void scanLeftoverDirs() {
        HashMap<String, AppCacheItem> appEntries = config.getAppEntries();
        Set<String> keySet = appEntries.keySet();
        long currentTimeMillis = System.currentTimeMillis();
        List<String> storagePaths = StorageInfo.getStoragePaths();
        entries:
        for (String relativePath : keySet) {
            // When the roots run out, continue entries moves on to the next relative path; this is
            // the normal way out of the inner loop.
            Iterator<String> it = storagePaths.iterator();
            while (true) {
                if (!it.hasNext()) {
                    continue entries;
                }
                String storagePath = it.next();
                // This break leaves only the inner loop; the break after it then ends the outer
                // loop as well, so a cancel stops the whole scan.
                if (cancelled.get()) {
                    break;
                }
                File file = new File(storagePath + relativePath);
                if (file.exists()) {
                    AppCacheItem appCacheItem = appEntries.get(relativePath);
                    boolean installed = false;
                    // An entry with no owner packages counts as not installed and is reported as a
                    // leftover.
                    Iterator<String> ownerIterator = appCacheItem.ownerPackages.iterator();
                    while (true) {
                        if (ownerIterator.hasNext()) {
                            if (isInstalled(ownerIterator.next())) {
                                installed = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // the owning app is still installed, so this is not a leftover
                    if (installed) {
                        continue entries;
                    }
                    // The same item object serves every root, so a path existing under two roots
                    // is added once per root and cachePath keeps the last root's path.
                    appCacheItem.cachePath = file.getAbsolutePath();
                    residualItems.add(appCacheItem);
                    if (listener != null) {
                        listener.onScanningItem(relativePath);
                    }
                    long now = System.currentTimeMillis();
                    if (now - currentTimeMillis >= 200) {
                        if (listener != null) {
                            listener.reportLeftoverProgress(1, residualItems);
                        }
                        currentTimeMillis = now;
                    }
                }
            }
            // Reached only through the cancel break above, ending the loop over all entries.
            break;
        }
        // The final report goes out even after a cancel, with the leftovers found so far.
        if (listener != null) {
            listener.reportLeftoverProgress(100, residualItems);
        }
    }

    /**
     * The data source is loaded first because every scan reads its tables; the five scans then run
     * as separate ActionRunner tasks through TaskRunner.
     */
    public void startAllScans() {
        config.load();
        TaskRunner.execute(new ActionRunner(this, new CacheSizeAction(this)));
        TaskRunner.execute(new ActionRunner(this, new FileScanAction(this)));
        TaskRunner.execute(new ActionRunner(this, new ApkScanAction(this)));
        TaskRunner.execute(new ActionRunner(this, new LeftoverScanAction(this)));
        TaskRunner.execute(new ActionRunner(this, new RunningAppScanAction(this)));
    }

    /**
     * Builds one item per app name with a summed size: from real process memory, or, when the
     * process list has at most one entry, from the user's installed apps with random sizes.
     */
    public void scanRunningApps() {
        // Keyed by name so several processes or packages with the same name merge into one item
        // whose sizes add up.
        Map<String, RunningProcessItem> hashMap = new HashMap();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningProcess> runningProcesses = RunningApps.getRunningProcesses(context);
        if (runningProcesses.size() <= 1) {
            // no process list available: use the user apps with random sizes
            List<PackageInfo> userPackages = getUserPackages(AppContext.getContext());
            String[] names = new String[userPackages.size()];
            int[] ids = new int[userPackages.size()];
            int count = 0;
            for (PackageInfo packageInfo : userPackages) {
                // Skips this app and excluded names, which have priority -1 or 0; kept names are
                // packed at the front of the arrays.
                if (priorityOf(packageInfo.packageName) <= 0) {
                    continue;
                } else {
                    ids[count] = packageInfo.hashCode();
                    names[count] = packageInfo.packageName;
                    count++;
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Stops early once cancelled; the partial map is still published below.
            for (int index = 0; index < count && !cancelled.get(); index++) {
                String appLabel = getAppLabel(names[index]);
                // Packages without a label are skipped.
                if (!TextUtils.isEmpty(appLabel)) {
                    RunningProcessItem runningProcessItem = hashMap.get(names[index]);
                    if (names[index] != null) {
                        if (listener != null) {
                            listener.onScanningItem(names[index]);
                        }
                        if (runningProcessItem == null) {
                            RunningProcessItem newItem = new RunningProcessItem(context, appLabel, names[index]);
                            // nextInt(100) yields 0 to 99, so each pass adds between 2 and 101.
                            newItem.sizeKb += this.random.nextInt(100) + 2;
                            hashMap.put(names[index], newItem);
                        } else {
                            runningProcessItem.sizeKb += this.random.nextInt(100) + 2;
                        }
                        long now = System.currentTimeMillis();
                        if (now - currentTimeMillis >= 200) {
                            // The shared list is rebuilt from the map on each report, so a report
                            // carries one entry per name.
                            processItems.clear();
                            for (String key : hashMap.keySet()) {
                                processItems.add(hashMap.get(key));
                            }
                            if (listener != null) {
                                listener.reportRunningAppProgress(1, processItems);
                            }
                            currentTimeMillis = now;
                        }
                    }
                }
            }
            // Publishes the final map and reports completion, also after a cancel.
            processItems.clear();
            for (String key : hashMap.keySet()) {
                processItems.add(hashMap.get(key));
            }
            if (listener != null) {
                listener.reportRunningAppProgress(100, processItems);
                return;
            }
            return;
        }
        // Real process branch: names and pids of processes with priority 1, packed at the front of
        // the arrays in the same order.
        String[] names = new String[runningProcesses.size()];
        int[] pids = new int[runningProcesses.size()];
        int count = 0;
        for (RunningProcess runningProcess : runningProcesses) {
            if (priorityOf(runningProcess.getProcessName()) <= 0) {
                continue;
            } else {
                pids[count] = runningProcess.pid;
                names[count] = runningProcess.getProcessName();
                count++;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The whole pids array is passed, including zero slots past count; entry i of the result
        // lines up with names[i] for i below count.
        android.os.Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(pids);
        for (int index = 0; index < count && !cancelled.get(); index++) {
            // The process name is looked up as a package name, so a process whose name is not a
            // package name gets no label and is skipped.
            String appLabel = getAppLabel(names[index]);
            if (!TextUtils.isEmpty(appLabel)) {
                RunningProcessItem runningProcessItem = hashMap.get(names[index]);
                if (names[index] != null) {
                    if (listener != null) {
                        listener.onScanningItem(names[index]);
                    }
                    if (runningProcessItem == null) {
                        RunningProcessItem newItem = new RunningProcessItem(context, appLabel, names[index]);
                        // getTotalPss is in kilobytes, which sizeKb accumulates.
                        newItem.sizeKb += processMemoryInfo[index].getTotalPss();
                        hashMap.put(names[index], newItem);
                    } else {
                        runningProcessItem.sizeKb += processMemoryInfo[index].getTotalPss();
                    }
                    long now = System.currentTimeMillis();
                    if (now - currentTimeMillis >= 200) {
                        processItems.clear();
                        for (String key : hashMap.keySet()) {
                            processItems.add(hashMap.get(key));
                        }
                        if (listener != null) {
                            listener.reportRunningAppProgress(1, processItems);
                        }
                        currentTimeMillis = now;
                    }
                }
            }
        }
        // Final publish and completion report, sent also after a cancel.
        processItems.clear();
        for (String key : hashMap.keySet()) {
            processItems.add(hashMap.get(key));
        }
        if (listener != null) {
            listener.reportRunningAppProgress(100, processItems);
        }
    }

    /**
     * Only sets the flag; each running scan stops at its next check of it.
     */
    public void cancel() {
        cancelled.set(true);
    }

    /**
     * Collects cache directories of installed packages from the data source; on API 23 and later
     * that is the whole result, while on API 22 and earlier it also requests every installed
     * package's stats through a PackageManager method found by reflection and sums them into one
     * PackageStatsItem.
     */
    public void scanCacheSizes() {
        HashMap<String, CacheDirItem> cacheEntries = config.getCacheEntries();
        Set<String> keySet = cacheEntries.keySet();
        // Stored in the field rather than a local because onPackageStats throttles against the
        // same timestamp.
        lastNotifyTime = System.currentTimeMillis();
        for (String packageName : keySet) {
            if (cancelled.get()) {
                break;
            }
            if (isInstalled(packageName)) {
                CacheDirItem cacheDirItem = cacheEntries.get(packageName);
                // Items of size 1 or less are not listed, but are still shown as scanned.
                if (cacheDirItem.getSize() > 1.0d) {
                    cacheItems.add(cacheDirItem);
                }
                if (listener != null) {
                    listener.onScanningItem(cacheDirItem.packageName);
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastNotifyTime >= 200) {
                    lastNotifyTime = currentTimeMillis;
                    if (listener != null) {
                        listener.reportCacheProgress(1, cacheItems);
                    }
                }
            }
        }
        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (listener != null) {
                listener.reportCacheProgress(100, cacheItems);
                return;
            }
            return;
        }
        // older systems: ask the package manager for every package's stats through reflection
        PackageStatsItem packageStatsItem = new PackageStatsItem(context);
        // Inserted at the front so the aggregate stats item leads the cache list; its size grows
        // as callbacks arrive.
        cacheItems.add(0, packageStatsItem);
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        Class<?> cls = packageManager.getClass();
        // Single-element array used as a mutable counter shared with the callbacks; it starts at
        // the number of installed packages and each callback decrements it.
        int[] remaining = {installedPackages.size()};
        try {
            Method method = cls.getMethod(StringTable.PACKAGE_STATS_METHOD, String.class, IPackageStatsObserver.class);
            int i = 0;
            while (i < installedPackages.size()) {
                // On cancel the final report is sent at once, while callbacks for packages already
                // requested may still arrive.
                if (cancelled.get()) {
                    if (listener != null) {
                        listener.reportCacheProgress(100, cacheItems);
                        return;
                    }
                    return;
                }
                String packageName = installedPackages.get(i).packageName;
                // Each request hands over a CacheSizeObserver built with this scanner, the
                // counter, the aggregate item and the package name; the stats come back
                // asynchronously.
                method.invoke(packageManager, packageName, new CacheSizeObserver(this, remaining, packageStatsItem, packageName));
                // Pauses 20 ms between requests; e.g. 150 packages take at least 3 s to request.
                Thread.sleep(20);
                i++;
            }
        } catch (Exception e) {
            // A reflection failure is only printed; any final report then depends on callbacks for
            // packages already requested.
            e.printStackTrace();
        }
    }

    /**
     * RestartScanAction runs on a task: it waits for LOCK, clears the cancel flag and calls
     * startAllScans.
     */
    public void resetAndScan() {
        TaskRunner.execute(new ActionRunner(this, new RestartScanAction(this)));
    }

    public void setListener(ScanProgressListener cleanupTask) {
        listener = cleanupTask;
    }

    /**
     * Handles one package's stats: decrements the shared counter, adds cache plus external cache
     * bytes to the aggregate item when the cache is at least 1 byte, then sends either the final
     * report or a throttled progress report.
     */
    public void onPackageStats(int[] remaining, PackageStats packageStats, PackageStatsItem packageStatsItem, String packageName) {
        remaining[0] = remaining[0] - 1;
        long currentTimeMillis = System.currentTimeMillis();
        if (packageStats.cacheSize >= 1) {
            // Unlike the other scans, the scanning name is shown only when 200 ms have passed
            // since the last report.
            if (listener != null && currentTimeMillis - lastNotifyTime >= 200) {
                listener.onScanningItem(packageName);
            }
            packageStatsItem.addSize(packageName, packageStats.externalCacheSize + packageStats.cacheSize);
        }
        // Also true for any callback after the counter reaches zero, so each such callback repeats
        // the final report.
        if (remaining[0] <= 0) {
            // notifyAll requires holding the monitor, hence the synchronized block; it wakes any
            // thread waiting on notifyLock.
            synchronized (notifyLock) {
                notifyLock.notifyAll();
            }
            if (listener != null) {
                listener.reportCacheProgress(100, cacheItems);
                return;
            }
            return;
        }
        if (currentTimeMillis - lastNotifyTime >= 200) {
            lastNotifyTime = currentTimeMillis;
            if (listener != null) {
                listener.reportCacheProgress(1, cacheItems);
            }
        }
    }

    /**
     * Deletion of the checked items runs as a background task through TaskRunner.
     */
    public void deleteSelected() {
        TaskRunner.execute(new CleanCheckedItemsRunnable(this));
    }

    /**
     * Checks each known relative path under the external directory; existing paths are grouped by
     * their alias, so several folders with the same name become one item holding all their paths.
     */
    public void scanJunkFolders() {
        HashMap<String, String> aliases = config.getAliases();
        HashMap<String, ExternalFileItem> hashMap = new HashMap();
        Set<String> keySet = aliases.keySet();
        long currentTimeMillis = System.currentTimeMillis();
        for (String path : keySet) {
            if (cancelled.get()) {
                break;
            }
            // Each path is appended directly to the external directory, so the data source's
            // relative paths are expected to start with a separator.
            if (new File(ExternalFileItem.externalDir + path).exists()) {
                String name = aliases.get(path);
                ExternalFileItem externalFileItem = hashMap.get(name);
                if (externalFileItem == null) {
                    hashMap.put(name, new ExternalFileItem(context, name, path));
                } else {
                    externalFileItem.paths.add(path);
                }
                if (listener != null) {
                    listener.onScanningItem(path);
                }
                long now = System.currentTimeMillis();
                if (now - currentTimeMillis >= 200) {
                    // The shared list is rebuilt from the map on each report, giving one entry per
                    // alias.
                    junkItems.clear();
                    for (String key : hashMap.keySet()) {
                        junkItems.add(hashMap.get(key));
                    }
                    if (listener != null) {
                        listener.reportJunkFolderProgress(1, junkItems);
                    }
                    currentTimeMillis = now;
                }
            }
        }
        // Final publish and completion report, sent also after a cancel.
        junkItems.clear();
        for (String key : hashMap.keySet()) {
            junkItems.add(hashMap.get(key));
        }
        if (listener != null) {
            listener.reportJunkFolderProgress(100, junkItems);
        }
    }
}
