/*
 * Fills one screen with hardware and system details that are read once at creation: CPU figures,
 * build and locale strings, the battery's sticky broadcast, Wi-Fi connection info, display metrics
 * and camera resolutions. onCreate builds the two formatters before binding views and refreshing,
 * because the refresh helpers format with them. A clock line is redrawn by posting tickTask to
 * tickHandler after each update, and onDestroy removes any pending post. refreshAll ends by
 * starting a storage runnable, and public static accessors expose selected views, the four
 * storage and memory sizes and the handler to code that holds a reference to the activity.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.memory.scan.ScanActivity;

import isad.BoostActivity;

import com.greenapp.auto.optimizer.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.lorvono.AppContext;
import org.lorvono.BaseActivity;
import org.lorvono.DeviceInfoHandler;
import org.lorvono.DeviceUtils;
import org.lorvono.DeviceInfoFinishClickListener;
import org.lorvono.ProgressTickRunnable;
import org.lorvono.StorageScanRunnable;
import org.lorvono.StringTable;
import org.lorvono.TaskRunner;

import app.result.ResultActivity;

import app.scan.ScanResultActivity;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout cardLayout;
	private TextView manufacturerText;
	private TextView modelText;
	private TextView osVersionText;
	private TextView architectureText;
	private TextView languageText;
	private TextView timeText;
	private TextView memoryTotalText;
	private ProgressBar storageProgress;
	private ProgressBar memoryProgress;
	private TextView storageUsedText;
	private TextView storageTotalText;
	private TextView memoryUsedText;
	private TextView cpuInfoText;
	private TextView cpuCoresText;
	private TextView cpuFrequencyText;
	private TextView coolCpuText;
	private TextView batteryStatusText;
	private TextView batteryLevelText;
	private TextView batteryTemperatureText;
	private TextView batteryVoltageText;
	private TextView batteryTechnologyText;
	private TextView scanAppsText;
	private TextView wifiNameText;
	private TextView ipAddressText;
	private TextView bssidText;
	private TextView resolutionText;
	private TextView screenSizeText;
	private TextView brightnessText;
	private TextView rearCameraText;
	private TextView frontCameraText;
	/**
	 * These four sizes in bytes are only written and read through the static set/get pairs below; no
	 * instance method of this class uses them.
	 */
	private long availableStorage = 0L;
	private long totalStorage = 0L;
	private long availableMemory = 0L;
	private long totalMemory = 0L;
	private SimpleDateFormat timeFormat;
	private DecimalFormat decimalFormat;
	private TextView boostMemoryText;
	private TextView cleanJunkText;
	private TextView imeiText;
	private TextView wifiSignalText;
	/**
	 * Both are constructed with this activity; updateTime posts tickTask to this handler, and
	 * onDestroy removes it from the same handler.
	 */
	private Handler tickHandler = new DeviceInfoHandler(this);
	Runnable tickTask = new ProgressTickRunnable(this);

	/**
	 * This must run after setContentView, since findViewById searches the layout set there; an id
	 * absent from that layout gives null and the later setText calls would throw.
	 */
	private void bindViews() {
		cardLayout = (RelativeLayout) this.findViewById(R.id.dv);
		manufacturerText = (TextView) this.findViewById(R.id.e1);
		modelText = (TextView) this.findViewById(R.id.e2);
		imeiText = (TextView) this.findViewById(R.id.e3);
		osVersionText = (TextView) this.findViewById(R.id.e4);
		architectureText = (TextView) this.findViewById(R.id.e5);
		languageText = (TextView) this.findViewById(R.id.e6);
		timeText = (TextView) this.findViewById(R.id.e7);
		storageProgress = (ProgressBar) this.findViewById(R.id.ea);
		memoryProgress = (ProgressBar) this.findViewById(R.id.ee);
		cleanJunkText = (TextView) this.findViewById(R.id.ed);
		boostMemoryText = (TextView) this.findViewById(R.id.eh);
		cpuInfoText = (TextView) this.findViewById(R.id.el);
		cpuCoresText = (TextView) this.findViewById(R.id.em);
		cpuFrequencyText = (TextView) this.findViewById(R.id.en);
		coolCpuText = (TextView) this.findViewById(R.id.eo);
		batteryStatusText = (TextView) this.findViewById(R.id.es);
		batteryLevelText = (TextView) this.findViewById(R.id.et);
		batteryTemperatureText = (TextView) this.findViewById(R.id.eu);
		batteryVoltageText = (TextView) this.findViewById(R.id.ev);
		batteryTechnologyText = (TextView) this.findViewById(R.id.ew);
		scanAppsText = (TextView) this.findViewById(R.id.ex);
		wifiNameText = (TextView) this.findViewById(R.id.f1);
		ipAddressText = (TextView) this.findViewById(R.id.f2);
		wifiSignalText = (TextView) this.findViewById(R.id.f3);
		bssidText = (TextView) this.findViewById(R.id.f4);
		screenSizeText = (TextView) this.findViewById(R.id.f8);
		resolutionText = (TextView) this.findViewById(R.id.f9);
		brightnessText = (TextView) this.findViewById(R.id.f_);
		frontCameraText = (TextView) this.findViewById(R.id.fa);
		rearCameraText = (TextView) this.findViewById(R.id.fb);
		storageUsedText = (TextView) this.findViewById(R.id.eb);
		storageTotalText = (TextView) this.findViewById(R.id.ec);
		memoryUsedText = (TextView) this.findViewById(R.id.ef);
		memoryTotalText = (TextView) this.findViewById(R.id.eg);
		
		// The title text comes from StringTable here rather than from the layout.
		TextView tv = (TextView) this.findViewById(R.id.f6);
		tv.setText(StringTable.INFO_TITLE);
	}

	private void bindListeners() {
		// The card layout gets its own listener object, while the four text views below all route
		// to onClick in this class.
		cardLayout.setOnClickListener(new DeviceInfoFinishClickListener(this));
		boostMemoryText.setOnClickListener(this);
		cleanJunkText.setOnClickListener(this);
		coolCpuText.setOnClickListener(this);
		scanAppsText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, and each matched id opens a different activity through an
		// explicit intent; any other id reaches default and does nothing.
		int id = v.getId();

		switch (id) {
		case R.id.ed: {
			openCleanJunk();
			break;
		}

		case R.id.ex: {
			openScanApps();
			break;
		}

		case R.id.eh: {
			openBoostMemory();
			break;
		}
		case R.id.eo: {
			openCoolCpu();
			break;
		}

		default:
			break;
		}

	}

	private void openBoostMemory() {
		Intent intent = new Intent(this, ScanActivity.class);
		startActivity(intent);

	}

	private void openCoolCpu() {
		Intent it = new Intent(this, ResultActivity.class);
		startActivity(it);
	}

	private void openScanApps() {
		Intent it = new Intent(this, ScanResultActivity.class);
		startActivity(it);
	}

	private void openCleanJunk() {
		Intent it = new Intent(this, BoostActivity.class);
		startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a4);
		// Locale.US keeps the clock digits the same under every locale; "0.0" always prints one
		// decimal, so 5.46 becomes "5.5" and 6 becomes "6.0".
		timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
		timeFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		decimalFormat = new DecimalFormat("0.0");
		bindViews();
		refreshAll();
		bindListeners();
	}

	private void refreshAll() {
		// CPU values are read once per refresh and are not updated by the clock tick;
		// concatenating with "" turns a null cpu info into the text "null" instead of throwing.
		int cores = DeviceUtils.getCpuCoreCount();
		int frequency = DeviceUtils.getCpuFrequency();
		cpuCoresText.setText(cores + "");
		cpuInfoText.setText(DeviceUtils.getCpuInfo() + "");
		cpuFrequencyText.setText(frequency + "MHZ");
		// The clock is drawn and its first tick scheduled before the slower battery, Wi-Fi,
		// display and camera reads.
		updateTime();
		loadDeviceInfo();
		updateBattery();
		updateWifi();
		updateDisplay();
		startBackgroundLoad();
	}

	private void startBackgroundLoad() {
		// The storage scan is handed to TaskRunner.execute instead of running inline like the
		// other loads.
		TaskRunner.execute(new StorageScanRunnable(this));
	}

	private void updateBattery() {
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver only returns the current sticky battery intent without
		// subscribing, so these values are a one-time snapshot; every missing extra falls back to
		// -1.
		Intent battery = AppContext.getContext().registerReceiver(null, ifilter);
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		int volts = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
		int temp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
		String technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

		// Anything other than discharging or not charging counts as charging, including full,
		// unknown and a missing status of -1.
		if (status != BatteryManager.BATTERY_STATUS_DISCHARGING
				&& status != BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
			batteryStatusText.setText(StringTable.BATTERY_CHARGING);
		} else {
			batteryStatusText.setText(StringTable.BATTERY_NOT_CHARGING);
		}

		if (level >= 0) {
			batteryLevelText.setText(level + "%");
		} else {
			batteryLevelText.setText(StringTable.NOT_AVAILABLE);
		}

		if (temp > 0) {
			// The extra is in tenths of a degree Celsius, so the formula gives tenths of
			// Fahrenheit: 305 gives 305*9/5+320 = 869, shown as "30°C/86℉" after both integer
			// divisions by 10.
			int fahrenheit = temp * 9 / 5 + 320;
			batteryTemperatureText.setText(temp / 10 + "\u00b0C" + "/" + fahrenheit
					/ 10 + "\u2109");
		} else {
			batteryTemperatureText.setText(StringTable.NOT_AVAILABLE);
		}

		// Voltage is shown in millivolts as reported; a missing or zero value shows the
		// not-available text.
		if (volts > 0) {
			batteryVoltageText.setText(volts + "mV");
		} else {
			batteryVoltageText.setText(StringTable.NOT_AVAILABLE);
		}

		if (TextUtils.isEmpty(technology)) {
			batteryTechnologyText.setText(StringTable.NOT_AVAILABLE);
		} else {
			batteryTechnologyText.setText(technology);
		}
	}

	private void updateWifi() {
		WifiManager wifiMan = (WifiManager) getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		// The IP arrives as an int and is turned into text by DeviceUtils; the result is compared
		// with StringTable.EMPTY_IP_ADDRESS so that an unconnected value is shown as not
		// available.
		WifiInfo wifiInfo = wifiMan.getConnectionInfo();
		String bssid = wifiInfo.getBSSID();
		int ip = wifiInfo.getIpAddress();
		String ipString = DeviceUtils.formatIpAddress(ip);
		String name = wifiInfo.getSSID();

		if (TextUtils.isEmpty(ipString) || ipString.equals(StringTable.EMPTY_IP_ADDRESS)) {
			ipAddressText.setText(StringTable.NOT_AVAILABLE);
		} else {
			ipAddressText.setText(ipString);
		}

		// Empty names and the StringTable.UNKNOWN_SSID value both fall back to not available
		// before any quote stripping is attempted.
		if (TextUtils.isEmpty(name) || name.equals(StringTable.UNKNOWN_SSID)) {
			wifiNameText.setText(StringTable.NOT_AVAILABLE);
		} else {
			// strip the surrounding quotes
			name = name.substring(1, name.length() - 1);
			wifiNameText.setText(name);
		}

		if (TextUtils.isEmpty(bssid)) {
			bssidText.setText(StringTable.NOT_AVAILABLE);
		} else {
			bssidText.setText(bssid);
		}
	}

	private void loadDeviceInfo() {
		TelephonyManager tel = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String model = Build.MODEL;
		String manufacturer = Build.MANUFACTURER;
		// Architecture is the JVM system property whose key is held in StringTable.ARCH_PROPERTY.
		String architecture = System.getProperty(StringTable.ARCH_PROPERTY);
		String osVersion = Build.VERSION.RELEASE;
		String language = Locale.getDefault().getLanguage();
		@SuppressWarnings("deprecation")
		String imei = tel.getDeviceId();

		manufacturerText.setText(manufacturer);
		modelText.setText(model);
		osVersionText.setText(osVersion);
		architectureText.setText(architecture);
		languageText.setText(language);
		imeiText.setText(imei);
	}

	private void updateDisplay() {
		int brightnessInt = DeviceUtils.getBrightness();

		if (brightnessInt > 0) {
			// Brightness on a 0–255 scale becomes a truncated percentage: 128 gives 128/255*100 =
			// 50.19, shown as "50%"; zero or a negative value shows not available.
			int percent = (int) ((brightnessInt / (float) 255) * 100);
			brightnessText.setText(percent + "%");
		} else {
			brightnessText.setText(StringTable.NOT_AVAILABLE);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
			// Resolution is width first, for example "1080* 1920".
			String resolution = metrics.widthPixels + "* "
					+ metrics.heightPixels;
			resolutionText.setText(resolution);
		} else {
			resolutionText.setText(StringTable.NOT_AVAILABLE);
		}

		// Screen size is printed with one decimal and the unit from StringTable.
		double value = DeviceUtils.getScreenSize(this);
		if (value > 0) {
			screenSizeText.setText(decimalFormat.format(value)
					+ StringTable.SCREEN_SIZE_UNIT);
		} else {
			screenSizeText.setText(StringTable.NOT_AVAILABLE);
		}
		// Camera details are filled last, as part of the display update.
		updateCameraInfo();
	}

	private void updateTime() {
		// The value is milliseconds since boot, wrapped in a Date and formatted in UTC as HH:mm:ss.
		long now = SystemClock.elapsedRealtime();
		Date date = new Date(now);
		String time = timeFormat.format(date);
		timeText.setText(time);
		// Each call posts tickTask one second later; tick() below calls this method, so a task
		// that calls tick keeps redrawing the clock until onDestroy removes the pending post.
		tickHandler.postDelayed(tickTask, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// tickTask is a non-final field, so it is checked before the handler's pending posts are
		// cleared.
		if (tickTask != null) {
			tickHandler.removeCallbacks(tickTask);
		}
	}

	/**
	 * These static accessors return fields of the given instance directly; nothing is copied.
	 */
	public static TextView getMemoryTotalText(DeviceInfoActivity instance) {

		return instance.memoryTotalText;
	}

	public static ProgressBar getStorageProgress(DeviceInfoActivity instance) {

		return instance.storageProgress;
	}

	public static TextView getStorageUsedText(DeviceInfoActivity instance) {

		return instance.storageUsedText;
	}

	public static TextView getStorageTotalText(DeviceInfoActivity instance) {

		return instance.storageTotalText;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static long setAvailableStorage(DeviceInfoActivity instance, long bytes) {
		instance.availableStorage = bytes;
		return bytes;
	}

	public static long getAvailableStorage(DeviceInfoActivity instance) {

		return instance.availableStorage;
	}

	public static long setTotalStorage(DeviceInfoActivity instance, long bytes) {
		instance.totalStorage = bytes;
		return bytes;
	}

	public static long getTotalStorage(DeviceInfoActivity instance) {

		return instance.totalStorage;
	}

	public static long setTotalMemory(DeviceInfoActivity instance, long bytes) {
		instance.totalMemory = bytes;
		return bytes;
	}

	public static long getTotalMemory(DeviceInfoActivity instance) {

		return instance.totalMemory;
	}

	public static long setAvailableMemory(DeviceInfoActivity instance, long bytes) {
		instance.availableMemory = bytes;
		return bytes;
	}

	public static long getAvailableMemory(DeviceInfoActivity instance) {

		return instance.availableMemory;
	}

	public static TextView getMemoryUsedText(DeviceInfoActivity instance) {

		return instance.memoryUsedText;
	}

	public static ProgressBar getMemoryProgress(DeviceInfoActivity instance) {

		return instance.memoryProgress;
	}

	public static void tick(DeviceInfoActivity instance) {
		instance.updateTime();
	}

	public static Handler getTickHandler(DeviceInfoActivity instance) {

		return instance.tickHandler;
	}

	public void updateCameraInfo() {
		String rearCamera = StringTable.NOT_AVAILABLE;
		String frontCamera = StringTable.NOT_AVAILABLE;
		// Build.VERSION.SDK is the API level as a string; levels below 8 skip both branches and
		// both camera texts are set to not available.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		// At API level 8 only the default camera is opened and its value is used as the rear one;
		// the front text is always not available on this path.
		if (sdkVersion == 8) {
			Camera camera = null;
			try {
				camera = Camera.open();
				if (camera == null) {
					// A null camera returns before the final setText calls, so both camera texts
					// keep whatever they already showed.
					return;
				}
				Camera.Parameters parameters = camera.getParameters();
				double pixel = DeviceUtils.getCameraPixels(parameters);
				if (pixel > 0) {
					rearCamera = decimalFormat.format(pixel)
							+ StringTable.CAMERA_PIXEL_UNIT;
				} else {
					rearCamera = StringTable.NOT_AVAILABLE;
				}
				frontCamera = StringTable.NOT_AVAILABLE;
				camera.release();
			} catch (Throwable e) {
				e.printStackTrace();
			}

		} else if (sdkVersion >= 9) {
			// With no cameras the method returns before the final setText calls, the same as the
			// null case above.
			int camNum = Camera.getNumberOfCameras();
			if (camNum == 0) {
				return;
			}

			// Every camera that is not back-facing is treated as front; when several cameras share
			// a facing, the last one read overwrites the earlier value.
			for (int i = 0; i < camNum; i++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					// A camera that cannot be opened or queried throws into an empty catch, and
					// the text for that facing keeps its earlier value.
					try {
						Camera rearCam = Camera.open(i);
						Camera.Parameters parameters = rearCam.getParameters();
						double pixel = DeviceUtils.getCameraPixels(parameters);
						if (pixel > 0) {
							rearCamera = decimalFormat.format(pixel)
									+ StringTable.CAMERA_PIXEL_UNIT;
						} else {
							rearCamera = StringTable.NOT_AVAILABLE;
						}
						rearCam.release();
					} catch (Throwable ignored) {
					}
				} else {
					try {
						Camera frontCam = Camera.open(i);
						Camera.Parameters parameters = frontCam.getParameters();
						double pixel = DeviceUtils.getCameraPixels(parameters);
						if (pixel > 0) {
							frontCamera = decimalFormat.format(pixel)
									+ StringTable.CAMERA_PIXEL_UNIT;
						} else {
							frontCamera = StringTable.NOT_AVAILABLE;
						}
						frontCam.release();
					} catch (Throwable ignored) {
					}
				}
			}
		}

		// Both texts are written once after all cameras are checked; if a camera of one facing is
		// never found, its text stays not available.
		rearCameraText.setText(rearCamera);
		frontCameraText.setText(frontCamera);
	}

}
