/*
 * View of a cleanable entry: whether it may be cleaned, plus its size, label and icon.
 */
package org.lorvono;

import android.graphics.Bitmap;

public interface CleanItem {
    boolean isSafeToClean();

    double getSize();

    String getLabel();

    Bitmap getIcon();
}
