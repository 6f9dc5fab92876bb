/*
 * Cleanable entry that groups one or more paths, relative to external storage, under a single
 * label. getSize adds up the size of each path after prefixing the storage root and caches the
 * sum, and clean deletes each prefixed path. It starts checked and shows a fixed bundled drawable.
 */
package org.lorvono;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.greenapp.auto.optimizer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExternalFileItem extends CleanableItem {
    public String label;
    /**
     * Stored relative to externalDir, which getSize and clean prepend without a separator, so each
     * path must begin with one, e.g. "/Download/x.log".
     */
    public List<String> paths;
    public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    public ExternalFileItem(Context context, String label, String path) {
        this.paths = new ArrayList();
        this.context = context;
        this.label = label;
        this.paths.add(path);
        this.setChecked(this.isSafeToClean());
    }

    public boolean isSafeToClean() {
        return true;
    }

    public double getSize() {
        if (this.size < 0.0D) {
            // Reset to 0 before summing so that the -1 marker is not added to the total.
            this.size = 0.0D;
            Iterator<String> iterator = this.paths.iterator();

            while (iterator.hasNext()) {
                String path = iterator.next();
                this.size += FileSizeCalculator.getSizeInUnit(externalDir + path, 2);
            }
        }

        return this.size;
    }

    public void clean() {
        Iterator<String> iterator = this.paths.iterator();

        while (iterator.hasNext()) {
            String path = iterator.next();
            FileDeleter.deletePath(externalDir + path);
        }

    }

    public String getLabel() {
        return this.label;
    }

    public Bitmap getIcon() {
        return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.dv);
    }
}
