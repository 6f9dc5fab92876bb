package app.memory.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvono.Constants;
import org.lorvono.JunkItem;
import org.lorvono.JunkRepository;
import org.lorvono.PrefsHelper;
import org.lorvono.StringTable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.scan.ScanResultActivity;
import main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ScanActivityTest {

    /** Every app gets the same size (random 2..10 MB in the app) and "2" as its percent. */
    static class FixedRandom extends Random {
        final int size;

        FixedRandom(int size) {
            this.size = size;
        }

        @Override
        public int nextInt(int bound) {
            return bound == 9 ? size - 2 : 0;
        }
    }

    @Before
    public void installApps() {
        install("com.test.a", "Maps", 0);
        install("com.test.b", "Chess", 0);
        install("com.test.c", "Radio", 0);
        install("com.test.sys", "Camera", ApplicationInfo.FLAG_SYSTEM);
        JunkRepository.setSavedItems(null);
    }

    static void install(String pkg, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.processName = pkg;
        app.flags = flags;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ScanActivity start(int sizeMb) {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class);
        controller.get().random = new FixedRandom(sizeMb);
        ScanActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(ScanActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.fo)).getChildAt(i);
    }

    private static void click(ScanActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void scanListsUserAppsAndCleansTheSelectedOnes() {
        ScanActivity activity = start(5);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.fo);
        assertEquals(3, list.getChildCount());
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            titles.add(text(row(activity, i), R.id.item_title));
            assertEquals(StringTable.sizePrefix + "5M", text(row(activity, i), R.id.item_subtitle));
            assertEquals(StringTable.percentPrefix + "2%", text(row(activity, i), R.id.item_count));
        }
        assertEquals(new HashSet<>(Arrays.asList("Maps", "Chess", "Radio")), titles);
        assertEquals("15", text(root, R.id.fi));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fp).getVisibility());

        row(activity, 0).findViewById(R.id.item_container).performClick();
        ImageView status = (ImageView) row(activity, 0).findViewById(R.id.item_status);
        assertEquals(R.drawable.e7, shadowOf(status.getDrawable()).getCreatedFromResId());
        assertEquals("10", text(root, R.id.fi));

        click(activity, R.id.fp);
        assertEquals("10", text(root, R.id.fz));
        assertEquals(StringTable.smallSizeUnit, text(root, R.id.g0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fv).getVisibility());

        activity.findViewById(R.id.g9).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void totalAboveOneGbShowsTheSelectedAppsOnly() {
        ScanActivity activity = start(602);
        row(activity, 2).findViewById(R.id.item_container).performClick();
        click(activity, R.id.fp);
        View root = activity.getWindow().getDecorView();
        assertEquals("1.2", text(root, R.id.fz));
        assertEquals(StringTable.largeSizeUnit, text(root, R.id.g0));
    }

    @Test
    public void openingStopsBackgroundAppsAndKeepsTheSurvivorsForTheResultScreen() throws Exception {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.test.b", 201, null),
                new ActivityManager.RunningAppProcessInfo("com.test.sys", 202, null)));
        start(5);
        for (int i = 0; i < 250 && (JunkRepository.getSavedItems() == null || JunkRepository.getSavedItems().isEmpty()); i++) {
            Thread.sleep(20);
        }
        JunkItem saved = JunkRepository.getSavedItems().get(0);
        assertEquals(1, JunkRepository.getSavedItems().size());
        assertEquals("com.test.b", saved.getPackageName());
        assertTrue(ShadowProcess.wasKilled(201));
    }

    @Test
    public void recentScanShowsTheResultAtOnceAndItsButtonsOpenScreens() {
        PrefsHelper.putLong(Constants.KEY_LAST_SCAN_TIME, System.currentTimeMillis() - 10 * 60000L);
        ScanActivity activity = start(5);
        assertEquals(View.GONE, activity.findViewById(R.id.fc).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fu).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fy).getVisibility());
        assertEquals(StringTable.resultMessage, text(activity.getWindow().getDecorView(), R.id.fx));

        activity.findViewById(R.id.g3).performClick();
        assertEquals(ScanResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.g6).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
