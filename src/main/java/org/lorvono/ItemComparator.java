/*
 * Orders AppItem objects by label for use through the raw Comparator interface, keeping the
 * special labels "@" and "#" at the two ends.
 */
package org.lorvono;

import java.util.Comparator;

public class ItemComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((AppItem) lhs, (AppItem) rhs);
    }

    // "@" sorts first, "#" sorts last, everything else by label
    public int compareItems(AppItem lhs, AppItem rhs) {
        // Example: lhs "@" returns -1 at once, and lhs "b" against rhs "#" also returns -1; "b"
        // against "a" reaches String.compareTo and returns a positive value; equal labels give 0.
        if (lhs.getLabel().equals(rhs.getLabel()))
            return 0;
        if (!lhs.getLabel().equals("@") && !rhs.getLabel().equals("#"))
            if (!lhs.getLabel().equals("#") && !rhs.getLabel().equals("@"))
                return lhs.getLabel().compareTo(rhs.getLabel());
            else
                return 1;
        else
            return -1;

    }
}
