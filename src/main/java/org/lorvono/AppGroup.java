/*
 * Holds one group of cleanable items in the list, with its name, total size and status flags;
 * refreshChecked derives the group's checkbox from its children.
 */
package org.lorvono;

import java.util.ArrayList;
import java.util.List;

public class AppGroup {
    public List<CleanableItem> children = new ArrayList<>();
    public boolean checked = true;
    public boolean complete = false;
    public boolean pending = false;
    public String name;
    public long size;

    public AppGroup(String name) {
        this.name = name;
    }

    /**
     * Sets checked to true only when every child is checked, stopping at the first unchecked one;
     * an empty group counts as checked.
     */
    public boolean refreshChecked() {
        boolean allChecked = true;
        for (CleanableItem cleanableItem : this.children) {
            if (!cleanableItem.isChecked()) {
                allChecked = false;
                break;
            }
        }
        this.checked = allChecked;
        return allChecked;
    }
}
