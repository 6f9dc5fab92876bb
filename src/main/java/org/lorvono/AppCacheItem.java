/*
 * Cleanable entry for one cache path, which one or more owning packages can share. CacheDataLoader
 * builds it from app-entry records. It starts checked, sizes the path lazily, deletes the path on
 * clean and always shows the same bundled drawable.
 */
package org.lorvono;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.List;

public class AppCacheItem extends CleanableItem {
    /**
     * CacheDataLoader appends another owner here whenever a later record names the same cache
     * path.
     */
    public List<String> ownerPackages;
    public String label;
    public String cachePath;

    public AppCacheItem(Context context, String ownerPackage, String label, String cachePath) {
        this.ownerPackages = new ArrayList();
        this.context = context;
        this.ownerPackages.add(ownerPackage);
        this.label = label;
        this.cachePath = cachePath;
        this.setChecked(this.isSafeToClean());
    }

    public boolean isSafeToClean() {
        return true;
    }

    public double getSize() {
        if (this.size < 0.0D) {
            this.size = FileSizeCalculator.getSizeInUnit(this.cachePath, 2);
        }

        return this.size;
    }

    public void clean() {
        FileDeleter.deletePath(this.cachePath);
    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.dv);
    }
}
