package app.deviceinfo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static android.text.format.Formatter.formatFileSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    private final TimeZone zone = TimeZone.getDefault();
    private DeviceInfoActivity activity;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String clock(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
    }

    @Test
    public void showsWhatTheDeviceReportsAndOpensTheTools() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A zone away from UTC: the uptime clock must not shift by it.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        ShadowBuild.setManufacturer("Acme");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app.sendStickyBroadcast(battery);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, 0, 2, 7}));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Storage: 1000 blocks of 4096 bytes, 250 available; RAM: 4 GB with 1 GB available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 300, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        assertEquals("Device Info", text(R.id.f6));
        assertEquals("Acme", text(R.id.e1));
        assertEquals("356938035643809", text(R.id.e3));
        assertEquals("Not charging", text(R.id.es));
        assertEquals("80%", text(R.id.et));
        assertEquals("30\u00b0C/86\u2109", text(R.id.eu));
        assertEquals("3900mV", text(R.id.ev));
        assertEquals("Li-ion", text(R.id.ew));
        assertEquals("HomeNet", text(R.id.f1));
        assertEquals("192.0.2.7", text(R.id.f2));
        assertEquals("aa:bb:cc:dd:ee:ff", text(R.id.f4));
        assertEquals(clock(SystemClock.elapsedRealtime()), text(R.id.e7));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(clock(SystemClock.elapsedRealtime()), text(R.id.e7));

        // The storage runnable runs on a worker thread and reports through the handler.
        ProgressBar storage = (ProgressBar) activity.findViewById(R.id.ea);
        for (int i = 0; i < 500 && storage.getProgress() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(75, storage.getProgress());
        assertEquals("/" + formatFileSize(app, 4096000), text(R.id.ec));
        assertEquals(formatFileSize(app, 3072000), text(R.id.eb));
        assertEquals(75, ((ProgressBar) activity.findViewById(R.id.ee)).getProgress());
        assertEquals("/" + formatFileSize(app, 4L << 30), text(R.id.eg));

        int[] buttons = {R.id.ed, R.id.eh, R.id.eo, R.id.ex};
        String[] targets = {"isad.BoostActivity", "app.memory.scan.ScanActivity",
                "app.result.ResultActivity", "app.scan.ScanResultActivity"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(targets[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.dv).performClick();
        assertTrue(activity.isFinishing());
    }
}
