package isad;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.app.ActivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.greenapp.auto.optimizer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvono.AppGroup;
import org.lorvono.CacheDirItem;
import org.lorvono.CacheScanner;
import org.lorvono.CleanableItem;
import org.lorvono.ExternalFileItem;
import org.lorvono.FeatureFlags;
import org.lorvono.FileDeleter;
import org.lorvono.FileSizeCalculator;
import org.lorvono.PrefsTimestamps;
import org.lorvono.ProcessKiller;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest {
    // a cache folder of an installed app, leftovers of a removed and of an installed app, an alias
    private static final String RULES = "#\tcache\t1\n1\tcom.test.cache\tCache title\tCache files\t@1\t1\t0\n"
            + "#\tapp\t2\n1\tGone App\tcom.test.gone\t/Gone\n2\tKept App\tcom.test.cache\t/Kept\n"
            + "#\talias\t1\n/Junk/.thumbs\tThumbs\n";
    // the item classes keep the storage folder of the test that loaded them
    private final File root = new File(CacheDirItem.externalDir);
    private final File aliasRoot = new File(ExternalFileItem.externalDir);

    @Before
    public void setUp() throws IOException {
        tearDown();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(root, "Android/data/com.test.cache/cache/c.bin", 2048);
        write(root, "Download/old.apk", 3072);
        write(root, "Gone/x.bin", 1024);
        write(root, "Kept/k.bin", 1024);
        write(aliasRoot, "Junk/.thumbs/t.bin", 1024);
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("clean_rules.txt", 0)) {
            out.write(RULES.getBytes("UTF-8"));
        }
        install("com.test.cache", "Cache App");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setPackageArchiveInfo(new File(root, "Download/old.apk").getPath(), install("com.test.apk", "Apk App"));
    }

    @After
    public void tearDown() {
        FileDeleter.deleteDirectory(root.getPath());
        FileDeleter.deleteDirectory(aliasRoot.getPath());
    }

    @Test
    public void scanFillsTheFiveGroups() throws Exception {
        BoostActivity activity = scanned();
        List<AppGroup> groups = BoostActivity.getGroups(activity);
        // KB: 4096 per folder plus the file lengths
        assertItems(groups.get(0), "Cache title", 6);
        assertItems(groups.get(1), "Apk App", 3);
        assertItems(groups.get(2), "Gone App", 5);
        assertItems(groups.get(3), "Thumbs", 5);
        assertEquals(new HashSet<>(Arrays.asList("Cache App", "Apk App")), labels(groups.get(4)));
        long total = 0;
        for (AppGroup group : groups) {
            total += group.size;
        }
        assertShown(activity, R.id.jf, R.id.jg, total);
        assertTrue(BoostActivity.getListView(activity).isEnabled());
    }

    @Test
    public void childRowAndGroupBoxChangeTheTotal() throws Exception {
        BoostActivity activity = scanned();
        List<AppGroup> groups = BoostActivity.getGroups(activity);
        clickChild(activity, 1, 0);
        assertFalse(groups.get(1).children.get(0).isChecked());
        assertFalse(groups.get(1).checked);
        assertShown(activity, R.id.jf, R.id.jg, 6 + 5 + 5 + memory(groups));

        ExpandableListView list = BoostActivity.getListView(activity);
        View memoryRow = list.getExpandableListAdapter().getGroupView(4, false, null, list);
        memoryRow.findViewById(R.id.group_check).performClick();
        assertFalse(groups.get(4).children.get(0).isChecked());
        assertShown(activity, R.id.jf, R.id.jg, 6 + 5 + 5);
    }

    @Test
    public void stopDuringTheScanEndsItAndDeletesNothing() throws Exception {
        BoostActivity activity;
        synchronized (ReflectionHelpers.getStaticField(CacheScanner.class, "LOCK")) {
            activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        }
        TextView status = activity.findViewById(R.id.jj);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && status.length() == 0; i++) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(status.getText().toString().startsWith("Scanning: "));
        activity.findViewById(R.id.j9).performClick();
        for (AppGroup group : BoostActivity.getGroups(activity)) {
            assertTrue(group.pending);
        }
        waitFor(() -> activity.getString(R.string.bk).equals(status.getText().toString()));
        assertTrue(new File(root, "Gone").exists() && new File(aliasRoot, "Junk/.thumbs").exists());
    }

    @Test
    public void cleanDeletesTheCheckedItemsAndShowsTheFreedSize() throws Exception {
        BoostActivity activity = scanned();
        List<AppGroup> groups = BoostActivity.getGroups(activity);
        clickChild(activity, 1, 0);
        activity.findViewById(R.id.j9).performClick();
        waitFor(() -> !new File(aliasRoot, "Junk/.thumbs").exists() && !new File(root, "Gone").exists()
                && !new File(root, "Android/data/com.test.cache/cache").exists());
        assertTrue(new File(root, "Download/old.apk").exists());
        assertTrue(new File(root, "Kept/k.bin").exists());
        ActivityManager manager = ReflectionHelpers.getStaticField(ProcessKiller.class, "activityManager");
        assertTrue(shadowOf(manager).getBackgroundPackage().startsWith("com.test."));

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jk).getVisibility());
        assertShown(activity, R.id.jp, R.id.jq, 6 + 5 + 5 + memory(groups));
        assertFalse(FeatureFlags.hasTwoMinutesPassedSinceBoost());
    }

    @Test
    public void recentBoostOpensOnOptimalAndCloseFinishes() {
        PrefsTimestamps.getInstance().saveBoostTime();
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.j7).getVisibility());
        assertEquals("Optimal", ((TextView) activity.findViewById(R.id.jn)).getText().toString());
        activity.findViewById(R.id.js).performClick();
        assertTrue(activity.isFinishing());
    }

    private BoostActivity scanned() throws InterruptedException {
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.jj);
        waitFor(() -> activity.getString(R.string.bk).equals(status.getText().toString()));
        return activity;
    }

    private static void clickChild(BoostActivity activity, int group, int child) {
        ExpandableListView list = BoostActivity.getListView(activity);
        list.expandGroup(group);
        ShadowLooper.idleMainLooper();
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, position, 0);
    }

    private static long memory(List<AppGroup> groups) {
        long total = 0;
        for (CleanableItem item : groups.get(4).children) {
            total += (long) item.getSize();
        }
        return total;
    }

    private static void assertItems(AppGroup group, String label, long kb) {
        assertEquals(1, group.children.size());
        assertEquals(label, group.children.get(0).getLabel());
        assertEquals(kb, group.size);
    }

    private static HashSet<String> labels(AppGroup group) {
        HashSet<String> labels = new HashSet<>();
        for (CleanableItem item : group.children) {
            labels.add(item.getLabel());
        }
        return labels;
    }

    private static void assertShown(BoostActivity activity, int value, int unit, long kb) {
        String[] size = FileSizeCalculator.formatSize(kb * 1024);
        assertEquals(size[0], ((TextView) activity.findViewById(value)).getText().toString());
        assertEquals(size[1], ((TextView) activity.findViewById(unit)).getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void write(File root, String path, int length) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
    }

    private static PackageInfo install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }
}
