/*
 * Builds the intent that opens LaunchActivity, sends it to the launcher in broadcasts that carry
 * the shortcut name and a no-duplicate flag, and queries the launcher's favorites table to see
 * whether a matching shortcut already exists. Every method uses the one cached intent from
 * getShortcutIntent, so the intent put into a shortcut and the one searched for in shortcutExists
 * serialize the same way. All work goes through the application context captured when the class is
 * first loaded.
 */
package org.lorvono;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.launch.LaunchActivity;

import com.greenapp.auto.optimizer.R;

/**
 * Launcher shortcut creation and existence checks.
 */
public class ShortcutHelper {

    public static final String installAction = StringTable.installShortcutAction;
    public static final String removeAction = StringTable.uninstallShortcutAction;
    public static final String shortcutName = StringTable.shortcutName;
    public static final Context appContext = AppContext.getContext();
    /**
     * Built lazily on first use and then reused; nothing resets it.
     */
    public static Intent cachedShortcutIntent;

    /**
     * Broadcasts the action held in removeAction with the shortcut name and intent but no icon,
     * with the duplicate extra set to false.
     */
    public static void removeShortcut() {
        Intent intent = new Intent(removeAction);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
        intent.putExtra(StringTable.duplicateExtra, false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent());
        AppContext.getContext().sendBroadcast(intent);
    }

    public static Intent getShortcutIntent() {
        if (cachedShortcutIntent == null) {
            cachedShortcutIntent = new Intent(Intent.ACTION_MAIN);
            cachedShortcutIntent.setClassName(appContext, LaunchActivity.class.getName());
            cachedShortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return cachedShortcutIntent;
    }

    /**
     * The context parameter is not read; appContext is used throughout. First asks LauncherUtil
     * for the launcher settings authority, then for a provider guarded by the default launcher
     * package's READ_SETTINGS permission.
     */
    private static Uri buildFavoritesUri(Context context) {
        StringBuilder sb = new StringBuilder();
        String auth = LauncherUtil.getLauncherSettingsAuthority(appContext);
        if (auth == null || auth.trim().equals("")) {
            String defaultLauncher = LauncherUtil.getDefaultLauncherPackage(appContext);
            auth = LauncherUtil.findProviderAuthority(appContext, defaultLauncher + ".permission.READ_SETTINGS");
        }
        sb.append("content://");
        if (TextUtils.isEmpty(auth)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
                sb.append("com.android.launcher.settings");
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                sb.append("com.android.launcher2.settings");
            else
                sb.append("com.android.launcher3.settings");
        } else {
            sb.append(auth);
        }
        sb.append("/favorites?notify=true");
        return Uri.parse(sb.toString());
    }

    /**
     * Sends the install action with the icon resource R.drawable.fp plus the same intent, name and
     * duplicate flag as removeShortcut.
     */
    public static void addShortcutWithIcon() {
        Intent intent = new Intent(installAction);
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
                appContext, R.drawable.fp);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortcutIntent());
        intent.putExtra(StringTable.duplicateExtra, false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
        appContext.sendBroadcast(intent);
    }

    /**
     * True only when the favorites query finds a row whose title is shortcutName and whose intent
     * column equals the cached intent serialized with toUri(0). A null cursor gives false. Any
     * exception, such as an unknown provider or a denied read, is printed and also reported as
     * false.
     */
    public static boolean shortcutExists() {
        boolean exists = false;
        try {
            Cursor cursor = appContext.getContentResolver().query(
                    buildFavoritesUri(appContext),
                    new String[]{"title", "intent"}, "title=?  and intent=?",
                    new String[]{shortcutName, getShortcutIntent().toUri(0)}, null);
            exists = cursor != null && cursor.getCount() > 0;
            if (cursor != null && !cursor.isClosed()) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        return exists;
    }
}
