package org.lorvono;

/**
 * The times, in milliseconds, of the last clean, boost, warm-up and scan, kept in PrefsHelper.
 * The scan time is the one ResultActivity stores under Constants.KEY_LAST_SCAN_TIME.
 */
public class PrefsTimestamps {
    private static final String KEY_CLEAN_TIME = "clean_time";
    private static final String KEY_BOOST_TIME = "boost_time";
    private static final String KEY_WARMUP_TIME = "warmup_time";
    private static PrefsTimestamps instance;

    public static synchronized PrefsTimestamps getInstance() {
        if (instance == null) {
            instance = new PrefsTimestamps();
        }
        return instance;
    }

    public long getCleanTime() {
        return PrefsHelper.getLong(KEY_CLEAN_TIME, 0L);
    }

    public void saveCleanTime() {
        PrefsHelper.putLong(KEY_CLEAN_TIME, System.currentTimeMillis());
    }

    public long getBoostTime() {
        return PrefsHelper.getLong(KEY_BOOST_TIME, 0L);
    }

    public void saveBoostTime() {
        PrefsHelper.putLong(KEY_BOOST_TIME, System.currentTimeMillis());
    }

    public long getWarmupTime() {
        return PrefsHelper.getLong(KEY_WARMUP_TIME, 0L);
    }

    public long getScanTime() {
        return PrefsHelper.getLong(Constants.KEY_LAST_SCAN_TIME, 0L);
    }
}
