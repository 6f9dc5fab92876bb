package org.lorvono;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The orders of the app manager's tabs. Each returns a new list of the same AppItem objects, so a
 * check made in one tab is seen by the others.
 */
public class ListUtils {

    /** Largest apps first. */
    public static List<AppItem> sortBySizeDescending(List<AppItem> items) {
        List<AppItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<AppItem>() {
            @Override
            public int compare(AppItem lhs, AppItem rhs) {
                return compareLongs(rhs.getSize(), lhs.getSize());
            }
        });
        return sorted;
    }

    /** Null for an empty list, otherwise the apps by label (ItemComparator). */
    public static List<AppItem> nullIfEmpty(List<AppItem> items) {
        if (items.isEmpty()) {
            return null;
        }
        List<AppItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new ItemComparator());
        return sorted;
    }

    /** Most recently installed apps first. */
    public static List<AppItem> sortByInstallTimeDescending(List<AppItem> items) {
        List<AppItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<AppItem>() {
            @Override
            public int compare(AppItem lhs, AppItem rhs) {
                return compareLongs(rhs.getDate(), lhs.getDate());
            }
        });
        return sorted;
    }

    /** The apps whose package is in groups first, then the others, each part in the order of all. */
    public static List<AppItem> mixList(List<AppItem> all, List<JunkItem> groups) {
        List<AppItem> first = new ArrayList<>();
        List<AppItem> rest = new ArrayList<>();
        for (AppItem item : all) {
            boolean found = false;
            for (JunkItem group : groups) {
                if (item.getPackageName().equals(group.getPackageName())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                first.add(item);
            } else {
                rest.add(item);
            }
        }
        first.addAll(rest);
        return first;
    }

    private static int compareLongs(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
