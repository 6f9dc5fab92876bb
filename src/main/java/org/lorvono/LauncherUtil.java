/*
 * Looks up the default home-screen app and the content provider authority guarded by a given
 * permission, caching the authority found for the launcher settings read permission.
 */
package org.lorvono;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class LauncherUtil {

    private static String cachedAuthority;


    /**
     * Returns "" when no home activity resolves or when the resolved package equals
     * StringTable.EXCLUDED_LAUNCHER_PACKAGE.
     */
    public static String getDefaultLauncherPackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);

        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return "";
        }

        if (resolveInfo.activityInfo.packageName.equals(StringTable.EXCLUDED_LAUNCHER_PACKAGE)) {
            return "";
        }

        return resolveInfo.activityInfo.packageName;
    }


    /**
     * Scans the providers of every installed package and returns the authority of the first one
     * whose read or write permission equals the argument; it returns "" for an empty permission, a
     * null list, no match or an exception.
     */
    public static String findProviderAuthority(Context context, String permission) {

        String result = "";

        if (TextUtils.isEmpty(permission)) {
            return result;
        }

        try {

            List<PackageInfo> packageInfoList = context.getPackageManager().
                    getInstalledPackages(PackageManager.GET_PROVIDERS);

            if (packageInfoList == null) {
                return result;
            }

            for (PackageInfo packageInfo : packageInfoList) {

                ProviderInfo[] providers = packageInfo.providers;

                if (providers != null) {

                    for (ProviderInfo provider : providers) {

                        if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {

                            return provider.authority;

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getLauncherSettingsAuthority(Context context) {

        // Only a non-empty result is cached, so a failed lookup is tried again on the next call.
        if (TextUtils.isEmpty(cachedAuthority))
           cachedAuthority = findProviderAuthority(context, "com.android.launcher.permission.READ_SETTINGS");


        return cachedAuthority;
    }

}
