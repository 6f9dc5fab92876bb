package app.launch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void showsOverlayThatRunsToItsResultAndSavesTheCleanTime() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600 * 1000L;
        prefs.edit().putLong("clean_time", twoHoursAgo).commit();

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View overlay = null;
        for (View window : windows.getViews()) {
            if (window.findViewById(R.id.i8) != null) {
                overlay = window;
            }
        }
        assertNotNull(overlay);
        assertTrue(prefs.getLong("clean_time", 0) > twoHoursAgo + 3600 * 1000L);

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.oa).getVisibility());
        String size = ((TextView) overlay.findViewById(R.id.fe)).getText().toString();
        assertTrue(size, size.matches("2\\d\\dMB"));

        overlay.findViewById(R.id.i8).performClick();
        assertFalse(windows.getViews().contains(overlay));
    }
}
