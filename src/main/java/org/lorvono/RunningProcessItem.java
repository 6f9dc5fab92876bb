/*
 * Cleanable entry for a running package. Its size is the sizeKb value set by the caller, and clean
 * kills the package's background processes through ProcessKiller. Its icon is the installed app's
 * icon, cached after the first lookup.
 */
package org.lorvono;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

public class RunningProcessItem extends CleanableItem {
    public String label;
    public String packageName;
    /**
     * Set directly by the code that builds the item. getSize returns it unchanged and does not use
     * the cached size.
     */
    public int sizeKb;

    public RunningProcessItem(Context context, String label, String packageName) {
        this.context = context;
        this.label = label;
        this.packageName = packageName;
        this.setChecked(this.isSafeToClean());
    }

    public boolean isSafeToClean() {
        return true;
    }

    public double getSize() {
        return (double) this.sizeKb;
    }

    public void clean() {
        ProcessKiller.killBackgroundProcess(this.packageName);
    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        ApplicationInfo info = null;
        Bitmap bitmap;
        if (this.icon != null) {
            bitmap = this.icon;
        } else {
            PackageManager manager = null;

            try {
                manager = this.context.getPackageManager();
                // A package that is not installed leaves info null, which gives the default
                // activity icon.
                info = manager.getApplicationInfo(this.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            this.icon = BitmapConverter.toBitmap(info == null ? manager.getDefaultActivityIcon() : manager.getApplicationIcon(info));
            bitmap = this.icon;
        }

        return bitmap;
    }
}
