/*
 * Static PackageManager helpers. They resolve an installed package's icon or label from its name,
 * and list the activities that show in the launcher. A lookup of an unknown package prints the
 * stack trace and returns null instead of throwing.
 */
package org.lorvono;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

public class AppUtils {

    public static Drawable loadIcon(PackageManager pm, String packageName) {
        ApplicationInfo info;
        Drawable icon = null;
        try {
            info = pm.getApplicationInfo(packageName, 0);
            icon = info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Matches activities that declare both ACTION_MAIN and CATEGORY_LAUNCHER; flag 0 adds no extra
     * filtering to the query.
     */
    public static List<ResolveInfo> getLauncherActivities(final PackageManager packageManager) {
        final Intent mainIntent = new Intent();
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setAction(Intent.ACTION_MAIN);
        return packageManager.queryIntentActivities(mainIntent, 0);
    }

    public static String loadLabel(PackageManager pm, String packageName) {
        ApplicationInfo info;
        String label = null;
        try {
            info = pm.getApplicationInfo(packageName, 0);
            // loadLabel returns a CharSequence, which is turned into a String here; as with
            // loadIcon, null means getApplicationInfo failed.
            label = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }
}
