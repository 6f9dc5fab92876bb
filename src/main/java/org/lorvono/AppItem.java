/*
 * Models one installed app as shown in the uninstall list: label, package name, size, date, icon
 * resource id and a checked flag. Setting the size, date, icon or checked state also raises a
 * matching dirty flag. Setting the label or package name raises none. Equality compares the six
 * value fields through isSameAs and ignores the dirty flags.
 */
package org.lorvono;

public class AppItem {
    private long date;
    private String label;
    private long size;
    private String packageName;
    private int iconRes;
    private boolean checked;
    /**
     * Dirty flags by index: 0 size, 1 date, 2 icon resource, 3 checked. Each is raised only by its
     * own setter or its explicit set...Dirty method and is never cleared here.
     */
    private boolean [] dirty = new boolean[4];
    private static final StructName STRUCT_NAME = new StructName("");
    public static final StringDecryptor FIELD_ID_1 = new StringDecryptor("098481530FC5EFCA06D838D019FC551D", (byte) 11, (short) 1, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_2 = new StringDecryptor("F6FA4CF4175388D4938716236E78EF2C", (byte) 10, (short) 2, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_3 = new StringDecryptor("336C26FC0E8EC0C44F12F6E91D8357CF", (byte) 10, (short) 3, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_4 = new StringDecryptor("4994E4831EED030E45BF8A7A3A6C2177", (byte) 8, (short) 4, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_5 = new StringDecryptor("B181D42ACB7B1F178746EB88105FD13E", (byte) 11, (short) 5, CipherKeyProvider.getKey());
    public static final StringDecryptor FIELD_ID_6 = new StringDecryptor("7705E205017A59C150750D79206A3686", (byte) 2, (short) 6, CipherKeyProvider.getKey());

    public boolean hasLabel() {
        return label != null;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getSize() {
        return size;
    }


    public void setIconDirty(boolean iconDirty) {
        dirty[2] = iconDirty;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test alone already rejects null. Any non-AppItem is unequal.
        return other != null && other instanceof AppItem ? this.isSameAs((AppItem) other) : false;
    }

    public long getDate() {
        return date;
    }

    /**
     * Toggling a row's checkbox reaches this setter through CheckChangeListener. Reloads also
     * reach it when an earlier selection is reapplied, so every checked change marks index 3
     * dirty.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.setCheckedDirty(true);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value. This stays consistent with equals whichever
        // fields differ.
        return 0;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setCheckedDirty(boolean checkedDirty) {
        dirty[3] = checkedDirty;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        this.setIconDirty(true);
    }

    public void setSize(long size) {
        this.size = size;
        this.setSizeDirty(true);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSizeDirty(boolean sizeDirty) {
        dirty[0] = sizeDirty;
    }

    /**
     * A null packageName or label matches only another null. For example, items that differ only
     * in a label of null versus "A" are not the same, while two items with both labels null and
     * identical size, date, icon, package and checked state are the same.
     */
    public boolean isSameAs(AppItem other) {
        boolean same = false;
        if (other != null) {
            boolean hasPackage = this.hasPackageName();
            boolean otherHasPackage = other.hasPackageName();
            // optional fields match when both are unset, or both are set and equal
            if ((!hasPackage && !otherHasPackage || hasPackage && otherHasPackage && this.packageName.equals(other.packageName))
                    && this.size == other.size && this.date == other.date && this.iconRes == other.iconRes) {
                boolean hasLabel = this.hasLabel();
                boolean otherHasLabel = other.hasLabel();
                if ((!hasLabel && !otherHasLabel || hasLabel && otherHasLabel && this.label.equals(other.label))
                        && this.checked == other.checked) {
                    same = true;
                }
            }
        }
        return same;
    }

    public void setDate(long date) {
        this.date = date;
        this.setDateDirty(true);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDateDirty(boolean dateDirty) {
        dirty[1] = dateDirty;
    }

    public boolean hasPackageName() {
        return packageName != null;
    }

    public String getLabel() {
        return label;
    }
}
