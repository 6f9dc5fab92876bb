/*
 * Shared state for cleanable entries: context, a cached icon, a cached size and the user's checked
 * flag.
 */
package org.lorvono;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class CleanableItem implements CleanItem {
    protected Context context;
    protected Bitmap icon = null;
    /**
     * -1 marks the size as not yet measured. Subclasses recompute it while it is negative, and
     * resetSize restores the marker.
     */
    protected double size = -1.0D;
    private boolean checked = false;

    public void onPreClean() {
    }

    public abstract void clean();

    public void resetSize() {
        this.size = -1.0D;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
