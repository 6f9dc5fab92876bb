/*
 * Holds app-wide settings: the first-run flag, kept through PrefsHelper, and the two broadcast
 * action names. The single instance is created when the class loads.
 */
package org.lorvono;

public class SettingsManager {
    private static SettingsManager instance = new SettingsManager();
    private static Object lock = new Object();
    /**
     * NotificationHandler broadcasts ACTION_UPDATE after storing a notification, and
     * ActionReceiver reacts to ACTION_REFRESH.
     */
    public static final String ACTION_UPDATE = StringTable.ACTION_UPDATE;
    public static final String ACTION_REFRESH = StringTable.ACTION_REFRESH;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {

        if (instance == null) {
            synchronized (lock) {

                if (instance == null) {
                    instance = new SettingsManager();
                }
            }

        }
        return instance;

    }

    public void setFirstRun(boolean firstRun) {
        PrefsHelper.putBoolean(StringTable.KEY_FIRST_RUN, firstRun);
    }

    public boolean isFirstRun() {
        // Reads the same key that setFirstRun writes, passing true as the second argument to
        // getBoolean.
        return PrefsHelper.getBoolean(StringTable.KEY_FIRST_RUN, true);
    }
}
