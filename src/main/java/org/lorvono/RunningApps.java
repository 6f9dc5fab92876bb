package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running processes that ActivityManager reports; never null.
 */
public class RunningApps {

    public static List<RunningProcess> getRunningProcesses(Context context) {
        List<RunningProcess> processes = new ArrayList<>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                processes.add(new RunningProcess(info.processName, info.pid));
            }
        }
        return processes;
    }
}
