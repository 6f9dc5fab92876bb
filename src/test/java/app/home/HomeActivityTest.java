package app.home;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.greenapp.auto.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private int star(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachRowOpensItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String store = "market://details?id=" + app.getPackageName();

        assertNull(tap(R.id.hu));
        assertEquals(R.drawable.ft, star(R.id.hs));
        assertEquals(R.drawable.ft, star(R.id.hu));
        assertEquals(R.drawable.fs, star(R.id.hv));
        Intent five = tap(R.id.hw);
        assertEquals(store, five.getDataString());
        assertEquals(R.drawable.ft, star(R.id.hw));
        assertEquals(store, tap(R.id.hr).getDataString());
        assertFalse(activity.findViewById(R.id.hr).isEnabled());
        assertEquals(app.getString(R.string.c2), tap(R.id.hx).getDataString());
        assertEquals("app.deviceinfo.DeviceInfoActivity", tap(R.id.hq).getComponent().getClassName());

        tap(R.id.hp);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(0).getAction());
        Intent install = sent.get(1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent.ShortcutIconResource icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(app.getResources().getResourceName(R.drawable.fp), icon.resourceName);
        Intent target = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("app.launch.LaunchActivity", target.getComponent().getClassName());
        assertEquals("Shortcut created", ShadowToast.getTextOfLatestToast());

        // The accessibility row: the guide while our service is off, the app list once it is on.
        View badge = activity.findViewById(R.id.ho);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.ed, star(R.id.hk));
        assertEquals(R.drawable.ed, star(R.id.hm));
        assertEquals("guide.GuideActivity", tap(R.id.hn).getComponent().getClassName());
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/.Service");
        assertEquals("app.scan2.ScanActivity", tap(R.id.hn).getComponent().getClassName());
        activity.onResume();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(R.drawable.ef, star(R.id.hk));
        assertEquals(R.drawable.ef, star(R.id.hm));

        activity.findViewById(R.id.dv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.l, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    private void touch(int action, float x, float y, float windowTop) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y + windowTop, 0);
        // Local (window) coordinates sit below the status bar; the raw ones keep the screen offset.
        event.offsetLocation(0, -windowTop);
        activity.dispatchTouchEvent(event);
    }

    @Test
    public void swipeLeftFollowsFingerThenCloses() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        touch(MotionEvent.ACTION_DOWN, 300, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 250, 200, 100);
        assertEquals(-50f, content.getX(), 0.01f);
        touch(MotionEvent.ACTION_UP, 100, 200, 100);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.l, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
