package app.scan2;

import android.app.Application;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvono.DbHelper;
import org.lorvono.NotificationDao;
import org.lorvono.NotificationRecord;
import org.lorvono.SettingsManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import nopdf.CleanerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private Application app;

    @Before
    public void freshDatabase() throws Exception {
        // The DAOs and DbHelper are process-wide singletons; drop the handles of earlier tests.
        for (Class<?> c : new Class<?>[]{NotificationDao.class, DbHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private StatusBarNotification sbn(String pkg, int id, CharSequence title, CharSequence text) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, 1000L * id);
    }

    private ScanActivity openList() throws Exception {
        final ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.mx).getVisibility() == View.GONE);
        return activity;
    }

    private static NotificationRecord record(String pkg, String text) {
        NotificationRecord r = new NotificationRecord();
        r.setPackageName(pkg);
        r.setPostTime("t");
        r.setText(text);
        return r;
    }

    @Test
    public void postedNotificationsAreStoredClearedAndListedPerApp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.a";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.a";
        info.applicationInfo.nonLocalizedLabel = "App A";
        shadowOf(app.getPackageManager()).installPackage(info);

        final CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        StatusBarNotification first = sbn("com.a", 1, "A1", "hello");
        shadow.addActiveNotification(first);
        SpannableString spanned = new SpannableString("spanned");
        spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        final NotificationDao dao = NotificationDao.getInstance(app);
        StatusBarNotification[] posted = {sbn("com.c", 4, null, null), first,
                sbn("com.a", 2, spanned, spanned), sbn("com.b", 3, "title only", null), sbn("com.a", 5, "A3", "third")};
        for (int i = 0; i < posted.length; i++) {
            service.onNotificationPosted(posted[i]);
            final int stored = i;
            waitFor(() -> dao.getAllNotifications().size() == stored);
        }
        waitFor(() -> service.getActiveNotifications().length == 0);

        ScanActivity activity = openList();
        ListView list = activity.findViewById(R.id.mw);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.my).getVisibility());

        View row = adapter.getView(0, null, list);
        assertEquals("App A", ((TextView) row.findViewById(R.id.lo)).getText().toString());
        ListView inner = row.findViewById(R.id.lq);
        assertEquals(3, inner.getAdapter().getCount());
        ShadowLooper.idleMainLooper();
        ListView shownInner = list.getChildAt(0).findViewById(R.id.lq);
        assertEquals(3, shownInner.getChildCount());
        View entry = inner.getAdapter().getView(1, null, inner);
        assertEquals("spanned", ((TextView) entry.findViewById(R.id.lj)).getText().toString());
        assertEquals(CleanerService.formatTime(2000L), ((TextView) entry.findViewById(R.id.lk)).getText().toString());
        assertEquals("com.b", adapter.getItem(1));
        assertNull(dao.getEntries("com.b").get(0).title);
        assertEquals(0, dao.getEntries("com.c").size());
    }

    @Test
    public void removeDeletesOneAppAndBackCloses() throws Exception {
        NotificationDao dao = NotificationDao.getInstance(app);
        dao.insertNotification(record("com.a", "a"));
        dao.insertNotification(record("com.b", "b"));
        ScanActivity activity = openList();
        ListView list = activity.findViewById(R.id.mw);

        list.getAdapter().getView(0, null, list).findViewById(R.id.lp).performClick();

        assertEquals(1, list.getCount());
        assertEquals("com.b", list.getAdapter().getItem(0));
        assertEquals(0, dao.getEntries("com.a").size());
        assertEquals(1, dao.getEntries("com.b").size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mu).getVisibility());
        list.getAdapter().getView(0, null, list).findViewById(R.id.lp).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mu).getVisibility());
        TextView empty = activity.findViewById(R.id.my);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(empty.getText().toString().isEmpty());
        activity.findViewById(R.id.g9).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleFlipsFlagScreenAndServiceCleaning() throws Exception {
        NotificationDao.getInstance(app).insertNotification(record("com.a", "a"));
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        shadow.addActiveNotification(sbn("com.a", 1, "A", "a"));
        ScanActivity activity = openList();
        View button = activity.findViewById(R.id.mt);

        button.performClick();
        assertFalse(SettingsManager.getInstance().isFirstRun());
        ShadowLooper.idleMainLooper();
        assertEquals(1, service.getActiveNotifications().length);
        ScanActivity reopened = openList();
        for (ScanActivity a : new ScanActivity[]{activity, reopened}) {
            assertEquals(R.drawable.eg, shadowOf(a.findViewById(R.id.mt).getBackground()).getCreatedFromResId());
            assertEquals(View.VISIBLE, a.findViewById(R.id.my).getVisibility());
            assertFalse(a.findViewById(R.id.mw).isEnabled());
        }

        button.performClick();
        assertTrue(SettingsManager.getInstance().isFirstRun());
        assertEquals(View.GONE, activity.findViewById(R.id.my).getVisibility());
        assertTrue(activity.findViewById(R.id.mw).isEnabled());
        ShadowLooper.idleMainLooper();
        assertEquals(0, service.getActiveNotifications().length);
    }
}
