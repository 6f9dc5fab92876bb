package org.lorvono;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import com.greenapp.auto.optimizer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static File write(File file, int length) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        return file;
    }

    @Test
    public void decryptsAStreamEncryptedWithTheSameAlgorithms() throws Exception {
        byte[] plain = new byte[3000];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) i;
        }
        byte[] key = MessageDigest.getInstance("MD5").digest("secret".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Crypto.decryptStream("secret", new ByteArrayInputStream(cipher.doFinal(plain)), out);
        assertArrayEquals(plain, out.toByteArray());
        assertEquals("." + app.getString(R.string.bl), Crypto.getDefaultFolderName());
    }

    @Test
    public void unzipsFoldersAndSkipsEntriesOutsideTheTarget() throws Exception {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"d/", "d/e/", "d/e/f.txt", "../out.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) {
                    out.write("abc".getBytes("UTF-8"));
                }
                out.closeEntry();
            }
        }
        File dir = new File(tmp.getRoot(), "x");
        ZipExtractor.unzip(zip, dir.getPath());
        assertTrue(new File(dir, "d/e").isDirectory());
        assertEquals(3, new File(dir, "d/e/f.txt").length());
        assertFalse(new File(tmp.getRoot(), "out.txt").exists());
    }

    @Test
    public void measuresFormatsAndDeletesFiles() throws Exception {
        File dir = tmp.newFolder("sizes");
        write(new File(dir, "a"), 1000);
        write(new File(dir, "sub/b"), 2048);
        // Two folders of 4096 plus 3048 bytes of files
        assertEquals(11240.0, FileSizeCalculator.getSizeInUnit(dir.getPath(), 1), 0.0);
        assertEquals(10.98, FileSizeCalculator.getSizeInUnit(dir.getPath(), 2), 0.0);
        assertEquals(2.0, FileSizeCalculator.getSizeInUnit(new File(dir, "sub/b").getPath(), 2), 0.0);
        assertArrayEquals(new String[]{"0", "B"}, FileSizeCalculator.formatSize(0));
        assertArrayEquals(new String[]{"512", "B"}, FileSizeCalculator.formatSize(512));
        assertArrayEquals(new String[]{"1.50", StringTable.UNIT_KB}, FileSizeCalculator.formatSize(1536));
        assertArrayEquals(new String[]{"25.0", StringTable.UNIT_MB}, FileSizeCalculator.formatSize(25L << 20));
        assertArrayEquals(new String[]{"300", StringTable.UNIT_GB}, FileSizeCalculator.formatSize(300L << 30));

        assertTrue(FileDeleter.deletePath(dir.getPath()));
        assertFalse(dir.exists());
        assertFalse(FileDeleter.deletePath(dir.getPath()));
    }

    private PackageInfo install(String pkg, String label, int flags, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = 1000L + pkg.length();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.processName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    private static List<String> labels(List<JunkItem> items) {
        List<String> labels = new ArrayList<>();
        for (JunkItem item : items) {
            labels.add(item.getLabel());
        }
        Collections.sort(labels);
        return labels;
    }

    @Test
    public void listsAndStopsTheUserAppsTheDeviceReports() throws Exception {
        File apk = write(tmp.newFile("a.apk"), 1234);
        install("com.alpha", "Alpha", 0, apk);
        install("com.alpha2", "Alpha", 0, apk);
        install("com.beta", "Beta", 0, new File(tmp.getRoot(), "none.apk"));
        install("com.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, apk);

        assertEquals(Arrays.asList("Alpha", "Beta"), labels(JunkRepository.getInstalledAppItems(10)));
        List<String> records = new ArrayList<>();
        for (AppItem item : JunkRepository.getInstalledAppRecords(app)) {
            records.add(item.getPackageName() + " " + item.getSize() + " " + item.getDate());
        }
        Collections.sort(records);
        assertEquals(Arrays.asList("com.alpha 1234 1009", "com.alpha2 1234 1010", "com.beta 0 1008"), records);
        assertTrue(JunkRepository.isPackageInstalled("com.beta"));
        assertFalse(JunkRepository.isPackageInstalled("com.gamma"));
        assertFalse(JunkRepository.isPackageInstalled(""));
        assertEquals(app.getPackageName(), JunkRepository.getCurrentPackageName(app));
        assertNull(JunkRepository.getCurrentPackageName(null));

        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        String[] names = {"com.alpha", "com.sys", app.getPackageName(), "com.beta", "unknown"};
        for (int i = 0; i < names.length; i++) {
            processes.add(new ActivityManager.RunningAppProcessInfo(names[i], 101 + i, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        assertEquals(Arrays.asList("Alpha", "Beta"), labels(JunkRepository.getRunningAppItems()));
        assertEquals(2, JunkRepository.countRunningAppItems());
        assertTrue(ShadowProcess.wasKilled(101) && ShadowProcess.wasKilled(104));
        assertFalse(ShadowProcess.wasKilled(102) || ShadowProcess.wasKilled(103) || ShadowProcess.wasKilled(105));
    }

    /** A launcher's favorites table with one row. */
    public static class FavoritesProvider extends ContentProvider {
        static String[] row;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (Arrays.equals(row, args)) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void findsTheLauncherProviderAndTheShortcut() throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo launcher = install("com.home", "Home", 0, tmp.newFile());
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.home.settings";
        provider.readPermission = "com.home.permission.READ_SETTINGS";
        launcher.providers = new ProviderInfo[]{provider};
        pm.installPackage(launcher);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.home";
        home.activityInfo.name = "com.home.Home";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);

        assertEquals("com.home", LauncherUtil.getDefaultLauncherPackage(app));
        assertEquals("com.home.settings", LauncherUtil.findProviderAuthority(app, "com.home.permission.READ_SETTINGS"));

        Robolectric.buildContentProvider(FavoritesProvider.class).create("com.home.settings");
        FavoritesProvider.row = null;
        assertFalse(ShortcutHelper.shortcutExists());
        FavoritesProvider.row = new String[]{StringTable.shortcutName, ShortcutHelper.getShortcutIntent().toUri(0)};
        assertTrue(ShortcutHelper.shortcutExists());
    }

    @Test
    public void findsWritableStorageAndTheUsedMemoryShare() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = Environment.getExternalStorageDirectory();
        write(new File(external, "f"), 1);
        assertEquals(Collections.singletonList(external.getAbsolutePath()), StorageInfo.getStoragePaths());
        assertTrue(StorageInfo.isWritable(external.getPath()));
        assertFalse(StorageInfo.isWritable(new File(external, "missing").getPath()));

        long totalMb;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            totalMb = Long.parseLong(reader.readLine().split("\\s+")[1]) / 1024;
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = totalMb / 4 * 1048576L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals((int) ((totalMb - totalMb / 4) * 100.f / totalMb), StorageInfo.getMemoryUsagePercent());
    }
}
