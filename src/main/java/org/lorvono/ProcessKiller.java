package org.lorvono;

import android.app.ActivityManager;

public class ProcessKiller {
    private static ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService("activity");

    public ProcessKiller() {
    }

    public static void killBackgroundProcess(String packageName) {
        activityManager.killBackgroundProcesses(packageName);
    }
}
