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
    public static final String DONE_TEXT = "Done";
    public static final String WILL_FREE_TEXT = " will free ";
    public static final String KB_UNIT = "KB";
    public static final String MB_UNIT = "MB";
    public static final String APPS_WILL_FREE_TEXT = " apps will free ";
    public static final String PACKAGE_SCHEME_PREFIX = "package:";
    public static final String UNINSTALL_TEXT = "UNINSTALL";
}
