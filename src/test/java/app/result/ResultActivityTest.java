package app.result;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvono.Constants;
import org.lorvono.PrefsHelper;
import org.lorvono.StringTable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // A paused Choreographer draws one frame per clock step
    private static void advance(long ms) {
        for (long t = 0; t < ms; t += 20) {
            ShadowLooper.idleMainLooper(20, MILLISECONDS);
        }
    }

    @Test
    public void coolsThenCountsDownAndStoresTheScanTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(StringTable.EXTRA_TEMPERATURE, 104);
        long before = System.currentTimeMillis();
        // Frames only when the clock is moved, so each step of the chain can be seen
        ShadowChoreographer.setPaused(true);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("104\u00b0", text(activity, R.id.result_degree));

        // Intro 1 s, title 0.5 s, scan 2 s: then the scan time is stored and the result slides in
        advance(3000);
        assertEquals(0L, PrefsHelper.getLong(Constants.KEY_LAST_SCAN_TIME, 0L));
        advance(1000);
        long stored = PrefsHelper.getLong(Constants.KEY_LAST_SCAN_TIME, 0L);
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_panel).getVisibility());

        // Badge, bounce and checkmark; when the tick ends the countdown starts at 30 s
        for (int i = 0; i < 100 && !text(activity, R.id.result_degree).endsWith("s"); i++) {
            advance(100);
        }
        assertEquals("30s", text(activity, R.id.result_degree));
        assertEquals(activity.getString(R.string.ci), text(activity, R.id.result_hint));
        advance(10000);
        assertEquals("20s", text(activity, R.id.result_degree));
        assertEquals(1.0f, activity.findViewById(R.id.result_info).getAlpha(), 0.0f);
        assertEquals(1.0f, activity.findViewById(R.id.result_text).getAlpha(), 0.0f);
        advance(20000);
        assertEquals(View.GONE, activity.findViewById(R.id.result_degree).getVisibility());
        assertEquals(activity.getString(R.string.an), text(activity, R.id.result_hint));

        activity.findViewById(R.id.result_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void measuresTheBatteryTemperatureWithoutTheExtra() {
        int[][] tenthsCelsiusToShown = {{412, 105}, {305, 86}};
        for (int[] reading : tenthsCelsiusToShown) {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_TEMPERATURE, reading[0]));
            ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).create().get();
            assertEquals(reading[1] + "\u00b0", text(activity, R.id.result_degree));
        }
    }
}
