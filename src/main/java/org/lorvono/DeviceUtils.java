package org.lorvono;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU, network, display and camera figures for the device info screen.
 */
public class DeviceUtils {

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The highest clock of the first core in MHz (the kernel gives kHz); 0 when unknown. */
    public static int getCpuFrequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return Integer.parseInt(reader.readLine().trim()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The processor name from /proc/cpuinfo, else the hardware name of the build. */
    public static String getCpuInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
        }
        return Build.HARDWARE;
    }

    @SuppressWarnings("deprecation")
    public static String formatIpAddress(int ip) {
        return Formatter.formatIpAddress(ip);
    }

    /** The screen brightness setting, 0 to 255; 0 when unknown. */
    public static int getBrightness() {
        return Settings.System.getInt(AppContext.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** The screen diagonal in inches. */
    public static double getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /** The largest picture size in megapixels. */
    @SuppressWarnings("deprecation")
    public static double getCameraPixels(Camera.Parameters parameters) {
        long max = 0;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            max = Math.max(max, (long) size.width * size.height);
        }
        return max / 1000000.0;
    }
}
