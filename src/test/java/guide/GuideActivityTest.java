package guide;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.greenapp.auto.optimizer.R;

import org.junit.Before;
import org.junit.Test;
import org.lorvono.HomeMonitor;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // HomeMonitor is a process-wide singleton; a watch left running by an earlier test was
        // registered with that test's application.
        Field monitoring = HomeMonitor.class.getDeclaredField("monitoring");
        monitoring.setAccessible(true);
        monitoring.set(HomeMonitor.getInstance(), false);
    }

    /** The hint window's icon while the window is added, else null. */
    private ImageView hint() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : wm.getViews()) {
            if (view.findViewById(R.id.mm) != null) {
                return (ImageView) view.findViewById(R.id.mm);
            }
        }
        return null;
    }

    /** Runs the scripted animation to the start button and taps it. */
    private GuideActivity tapStart() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View start = activity.findViewById(R.id.mi);
        assertEquals(View.INVISIBLE, start.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(1f, start.getAlpha(), 0.01f);
        assertEquals(0f, activity.findViewById(R.id.mc).getAlpha(), 0.01f);
        start.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertNotNull(hint());
        return activity;
    }

    @Test
    public void startButtonOpensSettingsAndShowsTimedHint() {
        tapStart();
        ImageView icon = hint();
        assertTrue(icon.getBackground() instanceof AnimationDrawable);
        // b3 is two frames of 500 ms: three passes, then the still frame for 5 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(R.drawable.fb, shadowOf(icon.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNotNull(hint());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(hint());
    }

    @Test
    public void secondStartWhileTheHintShowsKeepsOneHint() {
        tapStart();
        tapStart();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int hints = 0;
        for (View view : wm.getViews()) {
            hints += view.findViewById(R.id.mm) != null ? 1 : 0;
        }
        assertEquals(1, hints);
        hint().getRootView().performClick();
        assertNull(hint());
    }

    @Test
    public void homeKeyOrTapHidesHintEarly() {
        tapStart();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        ShadowLooper.idleMainLooper();
        assertNotNull(hint());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertNull(hint());

        tapStart();
        hint().getRootView().performClick();
        assertNull(hint());
        tapStart();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertNull(hint());
    }
}
