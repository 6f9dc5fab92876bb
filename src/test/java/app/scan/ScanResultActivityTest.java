package app.scan;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvono.JunkItem;
import org.lorvono.JunkRepository;
import org.lorvono.ProcessKiller;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import guide.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ScanResultActivityTest {
    private ArrayList<JunkItem> found;

    @Before
    public void installApps() {
        String[] labels = {"Maps", "Chess", "Radio", "Mail"};
        for (int i = 0; i < labels.length; i++) {
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = app.processName = "com.test." + i;
            app.nonLocalizedLabel = labels[i];
            PackageInfo info = new PackageInfo();
            info.packageName = app.packageName;
            info.applicationInfo = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // The memory scan left the first two apps of the parade running.
        found = new ArrayList<>(JunkRepository.getItems(-1).subList(0, 2));
        JunkRepository.setSavedItems(found);
    }

    private static ScanResultActivity run() {
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void paradeCountsTheAppsFoundRunning() {
        ScanResultActivity activity = run();
        assertEquals("2", ((TextView) activity.findViewById(R.id.hf)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ha)).getChildCount());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.h_)).getChildCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.hg)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.he).getVisibility());
    }

    @Test
    public void returningDuringTheParadeRunsItOnce() {
        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class);
        // The user leaves and comes back while the second app is shown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> controller.pause().stop().restart().start().resume(), 1500);
        controller.setup();
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        ScanResultActivity activity = controller.get();
        assertEquals("2", ((TextView) activity.findViewById(R.id.hf)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ha)).getChildCount());
    }

    @Test
    public void actionButtonNeedsAccessibilityThenStopsTheFoundApps() {
        ScanResultActivity activity = run();
        activity.findViewById(R.id.hh).performClick();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Settings.Secure.putString(activity.getContentResolver(), "enabled_accessibility_services",
                activity.getPackageName() + "/.Service");
        activity.findViewById(R.id.hh).performClick();
        ActivityManager am = ReflectionHelpers.getStaticField(ProcessKiller.class, "activityManager");
        assertEquals(found.get(1).getPackageName(), shadowOf(am).getBackgroundPackage());

        activity.findViewById(R.id.g9).performClick();
        assertTrue(activity.isFinishing());
    }
}
