package org.lorvono;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ListUtilsTest {

    private static AppItem app(String pkg, String label, long size, long date) {
        AppItem item = new AppItem();
        item.setPackageName(pkg);
        item.setLabel(label);
        item.setSize(size);
        item.setDate(date);
        return item;
    }

    private static void assertOrder(List<AppItem> actual, AppItem... expected) {
        assertEquals(expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            assertSame(expected[i], actual.get(i));
        }
    }

    @Test
    public void eachOrderKeepsTheSameItemsAndLeavesTheInputAlone() {
        // b and c tie on label, size and date; only identity tells them apart.
        AppItem a = app("p.a", "Maps", 300, 20);
        AppItem b = app("p.b", "Chess", 100, 30);
        AppItem c = app("p.c", "Chess", 100, 30);
        AppItem d = app("p.d", "Radio", 200, 10);
        List<AppItem> all = new ArrayList<>(Arrays.asList(a, b, c, d));

        assertOrder(ListUtils.sortBySizeDescending(all), a, d, b, c);
        assertOrder(ListUtils.nullIfEmpty(all), b, c, a, d);
        assertOrder(ListUtils.sortByInstallTimeDescending(all), b, c, a, d);
        JunkItem running = new JunkItem();
        running.setPackageName("p.d");
        JunkItem other = new JunkItem();
        other.setPackageName("p.c");
        assertOrder(ListUtils.mixList(all, Arrays.asList(running, other)), c, d, a, b);
        assertOrder(ListUtils.mixList(all, Collections.<JunkItem>emptyList()), a, b, c, d);
        assertOrder(all, a, b, c, d);
        assertNull(ListUtils.nullIfEmpty(new ArrayList<AppItem>()));
    }
}
