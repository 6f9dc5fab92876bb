package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

/**
 * Storage, memory and temperature readings. A storage TimeRange holds the total bytes as its begin
 * and the available bytes as its end.
 */
public class DeviceInfo {

    /** The external (shared) storage, or null when it is not mounted. */
    public static TimeRange getExternalStorageInfo() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return getStatFsInfo(Environment.getExternalStorageDirectory().getPath());
    }

    /** The internal data partition that holds the app's files. */
    public static TimeRange getStorageInfo(Context context) {
        return getStatFsInfo(context.getFilesDir().getPath());
    }

    @SuppressWarnings("deprecation")
    private static TimeRange getStatFsInfo(String path) {
        StatFs statFs = new StatFs(path);
        TimeRange range = new TimeRange();
        range.setBeginTime((long) statFs.getBlockCount() * statFs.getBlockSize());
        range.setEndTime((long) statFs.getAvailableBlocks() * statFs.getBlockSize());
        return range;
    }

    public static long getAvailableMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * The temperature in whole degrees Celsius, from the battery's reading (tenths of a degree) in
     * the sticky ACTION_BATTERY_CHANGED; 0 when there is none. Its callers show and send it as the
     * temperature.
     */
    public static int getBatteryTemperature() {
        Intent battery = AppContext.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }

    public static int celsiusToFahrenheit(int celsius) {
        return celsius * 9 / 5 + 32;
    }
}
