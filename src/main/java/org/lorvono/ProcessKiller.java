/*
 * Static wrapper that asks the system ActivityManager, looked up once through AppContext when the
 * class loads, to kill a package's background processes.
 */
package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessKiller {
    private static ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);

    public ProcessKiller() {
    }

    public static void killBackgroundProcess(String packageName) {
        activityManager.killBackgroundProcesses(packageName);
    }
}
