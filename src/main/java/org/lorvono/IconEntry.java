/*
 * Holder for an application label and icon bitmap, cached by AppIconLoader.
 */
package org.lorvono;

import android.graphics.Bitmap;

class IconEntry {
    public String label;
    public Bitmap icon;
}
