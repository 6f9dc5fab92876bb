/*
 * Produces launcher-style icon bitmaps for installed applications. getAppIcon resolves the
 * package's launch activity and loads its icon drawable at the launcher's large-icon density.
 * ThumbnailRenderer renders that drawable, and the result is cached per launch component. Packages
 * without a launch intent get a bitmap drawn once, in the constructor, from the system default app
 * icon. Lookups fall back to that default drawable when the resources or the icon resource cannot
 * be found.
 */
package org.lorvono;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class AppIconLoader {
    /**
     * Keyed by the launch ComponentName. Entries are only ever added, and every access goes
     * through getAppIcon's lock, since loadAppInfo is called from nowhere else.
     */
    private final HashMap<ComponentName, IconEntry> iconCache = new HashMap(50);
    private final Context context;
    private final Bitmap defaultIcon;
    private final PackageManager packageManager;
    private int iconDensity;

    public AppIconLoader(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.context = context.getApplicationContext();
        this.packageManager = context.getPackageManager();
        // Read once here; every drawable lookup asks for this density.
        this.iconDensity = activityManager.getLauncherLargeIconDensity();
        this.defaultIcon = this.createDefaultIcon();
    }

    /**
     * A package with no launch intent gets a fresh, uncached entry holding only the default bitmap
     * and no label.
     */
    private IconEntry loadAppInfo(ApplicationInfo info) {
        Intent launchIntent = this.packageManager.getLaunchIntentForPackage(info.packageName);
        IconEntry entry;
        if (launchIntent == null) {
            entry = new IconEntry();
            entry.icon = this.defaultIcon;
            return entry;
        } else {
            ComponentName component = launchIntent.getComponent();
            entry = this.iconCache.get(component);
            if (entry == null) {
                entry = new IconEntry();
                this.iconCache.put(component, entry);
                entry.label = info.loadLabel(this.packageManager).toString();
                Drawable appIcon = this.loadAppIcon(info);
                entry.icon = ThumbnailRenderer.renderThumbnail(appIcon, this.context);
            }

            return entry;
        }
    }

    private Bitmap createDefaultIcon() {
        Drawable drawable = this.getDefaultIcon();
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no intrinsic size,
        // so each side is clamped to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    public Drawable getDefaultIcon() {
        // Loaded from the system resources at the launcher icon density, through the same
        // loadDrawable path that app icons use.
        return this.loadDrawable(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    public Drawable loadActivityIcon(ActivityInfo info) {
        Resources resources;
        try {
            // An application whose resources cannot be found leaves resources null, which leads to
            // the default icon below.
            resources = this.packageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            resources = null;
        }

        if (resources != null) {
            int iconResource = info.getIconResource();
            // getIconResource falls back to the application's icon when the activity has none, so
            // 0 means neither the activity nor its application names an icon.
            if (iconResource != 0) {
                return this.loadDrawable(resources, iconResource);
            }
        }

        return this.getDefaultIcon();
    }

    public Drawable loadAppIcon(ApplicationInfo info) {
        // Uses the launch activity's icon rather than the application icon. Inside this class,
        // loadAppInfo calls it only after confirming that a launch intent exists.
        return this.loadActivityIcon(this.packageManager.getLaunchIntentForPackage(info.packageName).resolveActivityInfo(this.packageManager, 0));
    }

    public Drawable loadDrawable(Resources resources, int resId) {
        Drawable drawable;
        try {
            // A missing resource id throws NotFoundException, which is turned into null and then
            // into the default icon.
            drawable = resources.getDrawableForDensity(resId, this.iconDensity);
        } catch (Resources.NotFoundException e) {
            drawable = null;
        }

        if (drawable == null) {
            drawable = this.getDefaultIcon();
        }

        return drawable;
    }

    public Bitmap getAppIcon(ApplicationInfo info) {
        // iconCache is a plain HashMap, so this lock keeps its reads and writes from interleaving.
        synchronized (this.iconCache) {
            IconEntry entry = this.loadAppInfo(info);
            return entry.icon;
        }
    }
}
