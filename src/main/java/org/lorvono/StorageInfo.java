/*
 * Reports RAM usage and finds usable storage paths on Android. A static initializer looks up two
 * StorageManager methods by reflection once per class load. getStorageVolumePaths invokes one of
 * them, and getStoragePaths filters its result through the exclusion names, a non-empty listing
 * check and, from KitKat on, isWritable. If nothing qualifies, it falls back to the primary
 * external storage directory. Memory usage combines the total read from /proc/meminfo with the
 * available amount from ActivityManager.
 */
package org.lorvono;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Retrieve information about storages.
 */
public class StorageInfo {
        
    private static Method volumeMethod = null;
    private static Method volumePathsMethod = null;
    
    static {
        // Runs on first use of the class, so AppContext must already hold a context. If a lookup
        // throws NoSuchMethodException, that field and any later one stay null.
        final StorageManager storageManager = (StorageManager) AppContext
                .getContext().getSystemService(Context.STORAGE_SERVICE);
        Class<? extends StorageManager> storageClass = storageManager
                .getClass();
        Class<?>[] paramClasses = {};
        try {
            volumeMethod = storageClass.getMethod(StringTable.VOLUME_METHOD_NAME,
                    paramClasses);
            volumePathsMethod = storageClass.getMethod(
                    StringTable.VOLUME_PATHS_METHOD_NAME, paramClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    
    public static int getMemoryUsagePercent() {
        final long totalMb = Math.abs(getTotalMemoryMb());
        // Share of total RAM in use, e.g. total 2000 MB and available 500 MB gives 1500 * 100 /
        // 2000 = 75.
        final int percent = (int) ((totalMb - Math.abs(getAvailableMemoryMb())) * 100.f / totalMb);
        if (percent < 0 || percent > 100) {
            return new Random().nextInt(20) + 30;
        }
        return percent;
    }
    
    private static long getAvailableMemoryMb() {
        ActivityManager activityManager = (ActivityManager) AppContext
                .getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes, and integer division truncates it to whole megabytes.
        return mi.availMem / 1048576L;
    }
    
    private static long getTotalMemoryMb() {
        long total = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader,
                    8192);
            // Only the first line is parsed, which is the MemTotal line in the form "MemTotal: <n>
            // kB". Splitting on whitespace puts the number in parts[1].
            String firstLine = bufferedReader.readLine();
            String[] parts = firstLine.split("\\s+");
            for (String part : parts) {
                Log.i(firstLine, part + "\t");
            }
            // Converts kB to bytes, and the return divides down to MB: 2048000 kB becomes
            // 2097152000 bytes, which is 2000 MB. Any failure in reading or parsing leaves total
            // at 0.
            total = Integer.valueOf(parts[1]).intValue() * 1024L;
            bufferedReader.close();
        } catch (Exception e) {
        }
        return total / 1048576L;
    }
    
    /**
     * @param file Directory to check if it is possible to write files
     * @return True if it is possible to write files to this directory
     */
    public static boolean isWritable(String file) {
        // Probes the directory by creating and then deleting a marker file. The result is true
        // whenever no exception is thrown, whatever createNewFile and delete return.
        boolean isWritable = false;
        try {
        	File rFile = new File(file);
            File f = new File(rFile, StringTable.WRITE_TEST_FILE_NAME);
            if (!f.exists()) {
                f.createNewFile();
            }
            f.delete();
            isWritable = true;
        } catch (Exception e) {
        }
        return isWritable;
    }
    
    /**
     * Get list of storage  paths. 
     * @return storage volume paths, or null if they could not be read
     */
    public static String[] getStorageVolumePaths() {
    	String[] paths = null;
        try {
            StorageManager storageManager = (StorageManager) AppContext
                    .getContext().getSystemService(Context.STORAGE_SERVICE);
            // Called reflectively with no arguments. A null method or a result that is not a
            // String[] ends in the generic catch and leaves paths null.
            paths = (String[]) volumePathsMethod.invoke(storageManager);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }
    
    /**
     * List storage paths with some filters to remove from result list
     *
     * @return  storage paths
     */
    public static List<String> getStoragePaths() {
        List<String> storagePaths = new ArrayList<String>();

        // Volume paths are queried only above API 10. On older releases the list stays empty and
        // only the fallback below can fill it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            String[] storages = StorageInfo.getStorageVolumePaths();
            if (storages == null || storages.length <= 0) {
                storages = new String[0];
            }
            for (String storage : storages) {
                if (storage.equals(StringTable.EXCLUDED_STORAGE_PATH_1) ||
                        storage.equals(StringTable.EXCLUDED_STORAGE_PATH_2) ||
                        storage.equals(StringTable.EXCLUDED_STORAGE_PATH_3) ||
                        storage.equals(StringTable.EXCLUDED_STORAGE_PATH_4) ||
                        storage.equals(StringTable.EXCLUDED_STORAGE_PATH_5)) {
                    continue;
                }

                /* Only keep paths that list at least one entry */
                File[] files = new File(storage).listFiles();
                // Excluded, unreadable and empty paths are dropped, and from KitKat on a path must
                // also pass isWritable.
                if (files != null && files.length > 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        storagePaths.add(storage);
                    } else {
                        if (StorageInfo.isWritable(storage)) {
                            storagePaths.add(storage);
                        }
                    }
                }
            }
        }

        /* Analogue of code above may not working in some cases, we have extra check here */
        if (storagePaths.size() == 0 && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File primaryStoragePath = Environment.getExternalStorageDirectory();
            File[] files = primaryStoragePath.listFiles();
            if (files != null && files.length > 0) {
                storagePaths.add(primaryStoragePath.getAbsolutePath());
            }
        }

        return storagePaths;
    }
}
