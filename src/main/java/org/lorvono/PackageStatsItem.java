/*
 * Cleanable entry that collects per-package sizes through addSize and clears them all with one
 * reflective PackageManager call. getSize sums the recorded byte counts and divides the sum by
 * 1024. Its label and icon come from app resources.
 */
package org.lorvono;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.greenapp.auto.optimizer.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageStatsItem extends CacheDirItem {
    public List<String> packageNames = new ArrayList();
    public List<Long> sizes = new ArrayList();

    public PackageStatsItem(Context context) {
        // The parent constructor's setChecked call dispatches to this class's isSafeToClean, so
        // the item starts checked.
        super(context, null, null, null, null, 0, 0);
    }

    public boolean isSafeToClean() {
        return true;
    }

    public synchronized double getSize() {
        // Recomputed while the cached total is 0 or negative. The stored total stays in bytes and
        // only the returned value is divided, e.g. sizes 2048 and 1024 store 3072 and return 3.0.
        if (this.size <= 0.0D) {
            this.size = 0.0D;
            Iterator<Long> iterator = this.sizes.iterator();

            while (iterator.hasNext()) {
                this.size += (double) iterator.next();
            }
        }

        return this.size / 1024.0D;
    }

    public void clean() {
        PackageManager packageManager = this.context.getPackageManager();

        try {
            // PackageManager method looked up by name and called with an observer
            Method method = packageManager.getClass().getMethod(StringTable.PACKAGE_MANAGER_METHOD, Long.TYPE, IPackageDataObserver.class);
            // Long.MAX_VALUE is passed as the first argument, and the observer's completion
            // callback ignores the result.
            Object[] args = new Object[]{Long.MAX_VALUE, new StatsObserver(this)};
            method.invoke(packageManager, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getLabel() {
        return this.context.getString(R.string.v);
    }

    /**
     * Synchronized with getSize so appending and summing do not interleave. Appending does not
     * reset a positive cached total, so it takes resetSize before new sizes are counted.
     */
    public synchronized void addSize(String packageName, long bytes) {
        this.packageNames.add(packageName);
        this.sizes.add(Long.valueOf(bytes));
    }

    public Bitmap getIcon() {
        if (this.icon == null) {
            Resources resources = this.context.getResources();
            this.icon = BitmapFactory.decodeResource(resources, R.drawable.fv);
        }

        return this.icon;
    }
}
