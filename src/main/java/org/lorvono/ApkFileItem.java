/*
 * Cleanable entry for one APK archive on disk. It starts checked, measures its file size lazily
 * through FileSizeCalculator and deletes the file on clean. Its icon is read from the archive
 * itself, using PackageManager to parse the archive and AppIconLoader to render the icon.
 */
package org.lorvono;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;

public class ApkFileItem extends CleanableItem {
    public static final String externalDir;

    static {
        externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String label;
    public String apkPath;
    private final AppIconLoader iconLoader;

    public ApkFileItem(Context context, String label, String apkPath) {
        this.context = context;
        this.label = label;
        this.apkPath = apkPath;
        this.iconLoader = new AppIconLoader(context);
        this.setChecked(this.isSafeToClean());
    }

    public boolean isSafeToClean() {
        return true;
    }

    public double getSize() {
        // Size starts at -1 in CleanableItem, so the file is measured only on the first call or
        // after resetSize. The unit argument 2 is passed through as given.
        if (this.size < 0.0D) {
            this.size = FileSizeCalculator.getSizeInUnit(this.apkPath, 2);
        }

        return this.size;
    }

    public void clean() {
        FileDeleter.deletePath(this.apkPath);
    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        Bitmap bitmap;
        if (this.icon != null) {
            bitmap = this.icon;
        } else {
            // The archive is parsed without being installed. A null result leaves icon null, so
            // the next call tries the lookup again.
            PackageInfo archiveInfo = this.context.getPackageManager().getPackageArchiveInfo(this.apkPath, PackageManager.GET_ACTIVITIES);
            if (archiveInfo != null) {
                // Point the archive's info at the APK file so its resources can be loaded
                ApplicationInfo appInfo = archiveInfo.applicationInfo;
                appInfo.sourceDir = this.apkPath;
                appInfo.publicSourceDir = this.apkPath;

                try {
                    // Any loader exception is swallowed and icon stays null, so callers can
                    // receive a null bitmap here.
                    this.icon = this.iconLoader.getAppIcon(appInfo);
                } catch (Exception e) {
                }
            }

            bitmap = this.icon;
        }

        return bitmap;
    }
}
