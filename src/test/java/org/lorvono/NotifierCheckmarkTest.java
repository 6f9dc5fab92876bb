package org.lorvono;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.checkmark.CheckmarkView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifierCheckmarkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private Intent click(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void initPostsToolbarWithFourButtons() throws Exception {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));
        prefs.edit().putInt(StringTable.KEY_SAVED_TEMPERATURE, 41).commit();

        BoostNotifier.init();
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(1111) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Notification notification = shadowOf(manager).getNotification(1111);
        assertNotNull(notification);
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR,
                notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR));
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(R.layout.b7, notification.contentView.getLayoutId());
        View root = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("41\u00b0", ((TextView) root.findViewById(R.id.ku)).getText().toString());
        assertEquals(R.drawable.de, shadowOf(((ImageView) root.findViewById(R.id.kw)).getDrawable()).getCreatedFromResId());
        assertNotNull(((ImageView) root.findViewById(R.id.ks)).getDrawable());

        assertEquals("isad.BoostActivity", click(root, R.id.ko).getComponent().getClassName());
        assertEquals("app.memory.scan.ScanActivity", click(root, R.id.kr).getComponent().getClassName());
        Intent result = click(root, R.id.kt);
        assertEquals("app.result.ResultActivity", result.getComponent().getClassName());
        assertEquals(41, result.getIntExtra(StringTable.EXTRA_TEMPERATURE, 0));
        assertEquals("app.launch.LaunchActivity", click(root, R.id.kv).getComponent().getClassName());
    }

    @Test
    public void reminderPostsOnceFifteenMinutesPassed() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong(StringTable.KEY_LAST_REMINDER_TIME, now - 14 * 60000L).commit();
        BoostNotifier.checkReminder();
        assertNull(shadowOf(manager).getNotification(3333));

        prefs.edit().putLong(StringTable.KEY_LAST_REMINDER_TIME, now - 15 * 60000L).commit();
        BoostNotifier.checkReminder();
        Notification reminder = shadowOf(manager).getNotification(3333);
        assertEquals(R.layout.b5, reminder.contentView.getLayoutId());
        assertTrue(prefs.getLong(StringTable.KEY_LAST_REMINDER_TIME, 0) >= now);

        reminder.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ky).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(manager).getNotification(3333));
        assertEquals("main.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkmarkTellsItsListenerWhenTheTickStartsAndEnds() {
        final List<String> calls = new ArrayList<>();
        CheckmarkView view = new CheckmarkView(app);
        view.setListener(new AnimationControl() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        view.playSuccessAnimation();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("[start, cancel]", calls.toString());
    }
}
