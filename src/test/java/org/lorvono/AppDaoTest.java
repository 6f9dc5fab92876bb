package org.lorvono;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDaoTest {

    private static PackageRecord app(String pkg, String name) {
        PackageRecord r = new PackageRecord();
        r.setPackageName(pkg);
        r.setAppName(name);
        return r;
    }

    @Test
    public void insertSkipsOwnAndDuplicatesThenDeletes() throws Exception {
        for (Class<?> c : new Class<?>[]{AppDao.class, DbHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Application context = RuntimeEnvironment.getApplication();
        AppDao dao = AppDao.getInstance(context);

        dao.insertPackage(app("com.x", "X"));
        dao.insertPackage(app("com.x", "X again"));
        dao.insertPackage(app(context.getPackageName(), "self"));

        assertTrue(dao.isInList("com.x"));
        assertFalse(dao.isInList(context.getPackageName()));
        List<PackageRecord> all = dao.getAllPackages();
        assertEquals(1, all.size());
        assertEquals("com.x", all.get(0).getPackageName());
        assertEquals("X", all.get(0).getAppName());

        dao.deleteByPackage("com.x");
        assertFalse(dao.isInList("com.x"));
        assertTrue(dao.getAllPackages().isEmpty());
    }
}
