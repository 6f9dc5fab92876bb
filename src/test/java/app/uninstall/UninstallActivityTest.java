package app.uninstall;

import android.app.ActivityManager;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.lorvono.AppListFragment;
import org.lorvono.FilteredAppsFragment;
import org.lorvono.SelectableAppsFragment;
import org.lorvono.SimpleAppsFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class UninstallActivityTest {
    private static final Class<?>[] TABS = {FilteredAppsFragment.class, SimpleAppsFragment.class,
            AppListFragment.class, SelectableAppsFragment.class};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void installApps() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Maps and the store (R.array.a) are running; Camera is a system app.
        install("com.test.a", "Maps", 3 << 20, "2021-03-01", 0);
        install("com.test.b", "Chess", 512 << 10, "2023-06-15", 0);
        install("com.test.c", "Radio", 3 << 19, "2019-01-20", 0);
        install("com.android.vending", "Store", 100 << 10, "2022-05-05", 0);
        install("com.test.sys", "Camera", 1 << 20, "2020-01-01", ApplicationInfo.FLAG_SYSTEM);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.test.a", 101, null),
                new ActivityManager.RunningAppProcessInfo("com.android.vending", 102, null)));
    }

    private void install(String pkg, String label, long size, String date, int flags) throws Exception {
        File apk = temp.newFile(pkg + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.processName = pkg;
        app.flags = flags;
        app.sourceDir = app.publicSourceDir = apk.getPath();
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.firstInstallTime = java.sql.Timestamp.valueOf(date + " 12:00:00").getTime();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Idles the main looper until the LoadTask has published (one app pre-checked). */
    private static UninstallActivity waitLoaded(UninstallActivity activity) throws Exception {
        for (int i = 0; i < 250 && !"UNINSTALL(1)".equals(text(activity, R.id.dm)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String text(Object root, int id) {
        View view = root instanceof View ? (View) root : ((UninstallActivity) root).getWindow().getDecorView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(UninstallActivity activity, int tab) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == TABS[tab]) {
                return (RecyclerView) f.getView().findViewById(R.id.ki);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The rows a tab shows: label date size+unit, and * when checked. */
    private static List<String> rows(UninstallActivity activity, int tab) {
        RecyclerView list = list(activity, tab);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.l9) + " " + text(row, R.id.l_) + " " + text(row, R.id.la) + text(row, R.id.lb)
                    + (((CheckBox) row.findViewById(R.id.cr)).isChecked() ? "*" : ""));
        }
        return rows;
    }

    private static void toggle(UninstallActivity activity, int tab, int position) {
        list(activity, tab).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cr).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsUserAppsInEachTabEvenWhenTabsComeAfterTheLoad() throws Exception {
        // The load finishes before the pager creates any tab.
        ActivityController<UninstallActivity> controller = Robolectric.buildActivity(UninstallActivity.class).create();
        waitLoaded(controller.get());
        UninstallActivity activity = controller.start().postCreate(null).resume().visible().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        String maps = "Maps 2021-03-01 3MB*", chess = "Chess 2023-06-15 512KB";
        String radio = "Radio 2019-01-20 1.5MB", store = "Store 2022-05-05 100KB";
        assertEquals(Arrays.asList(maps, radio, chess, store), rows(activity, 0));
        assertEquals(Arrays.asList(chess, maps, radio, store), rows(activity, 1));
        assertEquals(Arrays.asList(chess, store, maps, radio), rows(activity, 2));
        assertEquals(Arrays.asList(maps, store, chess, radio), rows(activity, 3));
        assertEquals("UNINSTALL(1)", text(activity, R.id.dm));
        assertTrue(activity.findViewById(R.id.dm).isEnabled());
        // Glide shows the default app icon where the app's own can't be read
        assertNotNull(((ImageView) list(activity, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gm)).getDrawable());
    }

    @Test
    public void withNoUserAppsEachTabStopsItsSpinner() throws Exception {
        for (String pkg : new String[]{"com.test.a", "com.test.b", "com.test.c", "com.android.vending"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(pkg);
        }
        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        for (int i = 0; i < 250 && UninstallActivity.getFileList(activity) == null; i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int tab = 0; tab < TABS.length; tab++) {
            RecyclerView list = list(activity, tab);
            assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.kj).getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(0, list.getAdapter().getItemCount());
        }
        assertEquals("UNINSTALL(0)", text(activity, R.id.dm));
    }

    @Test
    public void checkInOneTabCountsAndShowsInAllTabs() throws Exception {
        UninstallActivity activity = waitLoaded(Robolectric.buildActivity(UninstallActivity.class).setup().get());
        toggle(activity, 1, 0); // Chess on, in the name tab
        assertEquals("UNINSTALL(2)", text(activity, R.id.dm));
        assertEquals("Chess 2023-06-15 512KB*", rows(activity, 0).get(2));
        toggle(activity, 0, 0); // Maps off
        toggle(activity, 2, 0); // Chess off
        assertEquals("UNINSTALL(0)", text(activity, R.id.dm));
        assertFalse(activity.findViewById(R.id.dm).isEnabled());
        assertEquals("Chess 2023-06-15 512KB", rows(activity, 3).get(2));
    }

    /** Runs the pager's scroll frames: it moves in computeScroll, which Robolectric does not draw. */
    private static void scrollFrames(ViewPager pager) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    @Test
    public void tabStripSwitchesPagesAndHighlightsTheLabel() throws Exception {
        UninstallActivity activity = waitLoaded(Robolectric.buildActivity(UninstallActivity.class).setup().get());
        ViewPager pager = activity.findViewById(R.id.dl);
        activity.findViewById(R.id.ke).performClick();
        scrollFrames(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2 * pager.getWidth(), pager.getScrollX());
        int[] labels = {R.id.kb, R.id.kd, R.id.kf, R.id.kh};
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2 ? 0xFFFFFFFF : 0x7AFFFFFF, ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
        }
        pager.setCurrentItem(3); // as a swipe settles
        scrollFrames(pager);
        assertEquals(0xFFFFFFFF, ((TextView) activity.findViewById(R.id.kh)).getCurrentTextColor());
        assertEquals(0x7AFFFFFF, ((TextView) activity.findViewById(R.id.kf)).getCurrentTextColor());
    }

    @Test
    public void uninstallAsksThenDeletesAndShowsTheFreedSize() throws Exception {
        UninstallActivity activity = waitLoaded(Robolectric.buildActivity(UninstallActivity.class).setup().get());
        toggle(activity, 1, 0); // Chess with the pre-checked Maps
        activity.findViewById(R.id.dm).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        assertEquals("2 apps will free 3.5MB", text(dialog.getView(), R.id.df));
        dialog.getView().findViewById(R.id.dg).performClick(); // cancel
        ShadowLooper.idleMainLooper();
        assertNull(activity.getFragmentManager().findFragmentByTag(""));

        activity.findViewById(R.id.dm).performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().findFragmentByTag("").getView().findViewById(R.id.dh).performClick();
        ShadowActivity shadow = shadowOf(activity);
        List<String> asked = new ArrayList<>();
        Intent last = null;
        for (int i = 0; i < 250 && asked.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // each request comes 100 ms after the tap
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            if (request != null) {
                assertEquals(Intent.ACTION_DELETE, request.intent.getAction());
                asked.add(request.intent.getDataString() + "#" + request.requestCode);
                last = request.requestCode == 2 ? request.intent : last;
            }
        }
        Collections.sort(asked);
        assertEquals(Arrays.asList("package:com.test.a#1", "package:com.test.b#2"), asked);

        // Only Maps is really removed; the answer to the last request brings the panel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.test.a");
        shadow.receiveResult(last, 0, null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("3MB", text(activity, R.id.ds) + text(activity, R.id.dt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dl).getVisibility());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS); // the checkmark, then the fade-in
        assertEquals(1f, activity.findViewById(R.id.dq).getAlpha(), 0f);
    }

    @Test
    public void backRowClosesTheScreen() throws Exception {
        UninstallActivity activity = waitLoaded(Robolectric.buildActivity(UninstallActivity.class).setup().get());
        activity.findViewById(R.id.dv).performClick();
        assertTrue(activity.isFinishing());
    }
}
