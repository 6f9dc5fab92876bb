package org.lorvono;

/**
 * Texts, keys and animation properties shared by the screens.
 */
public class Constants {
    public static final String TOAST_MESSAGE = "Shortcut created";
    public static final String STORE_URL_PREFIX = "market://details?id=";
    public static final String ENABLED_ACCESSIBILITY_SERVICES_KEY = "enabled_accessibility_services";
    public static final String KEY_SHOW_NEW_BADGE = "show_new_badge";
    public static final String KEY_LAST_SCAN_TIME = "last_scan_time";
    public static final String REVEAL_PROPERTY = "scaleX";
    public static final String SLIDE_PROPERTY = "translationY";
    public static final String COLOR_START = "#FF5722";
    public static final String COLOR_END = "#4CAF50";
    public static final String aD = "Done";
    public static final String aE = " will free ";
    public static final String aF = "KB";
    public static final String aG = "MB";
    public static final String aH = " apps will free ";
    public static final String aI = "translationY";
    public static final String aK = "package:";
    public static final String aM = "UNINSTALL";
    public static final String aN = "KB";
    public static final String aO = "MB";
}
