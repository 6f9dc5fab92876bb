package org.lorvono;

import android.graphics.drawable.Drawable;

/**
 * An app shown by the memory scan and scan result screens: icon, label, package, and the size
 * figures the memory scan gives it.
 */
public class JunkItem {
    private Drawable icon;
    private String label;
    private String packageName;
    private int sizeMb;
    private String sizeText;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CharSequence getTitle() {
        return label;
    }

    public String getName() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSizeMb() {
        return sizeMb;
    }

    public void setSizeMb(int sizeMb) {
        this.sizeMb = sizeMb;
    }

    public int getSize() {
        return sizeMb;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getPercent() {
        return sizeText;
    }
}
