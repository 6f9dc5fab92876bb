package org.lorvono;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScanInputsTest {

    @Test
    public void shippedRulesAreCopiedToTheFilesFolderAndRead() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(app.getFileStreamPath(StringTable.CONFIG_FILE).exists());
        CacheDataLoader loader = new CacheDataLoader(app);
        loader.load();
        assertTrue(app.getFileStreamPath(StringTable.CONFIG_FILE).exists());
        assertFalse(loader.getCacheEntries().isEmpty());
        assertFalse(loader.getAppEntries().isEmpty());
        assertFalse(loader.getAliases().isEmpty());
        assertFalse(loader.getExtraPaths().isEmpty());
    }

    @Test
    public void cacheLineWithAnEmptyDescriptionTakesTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileWriter out = new FileWriter(app.getFileStreamPath(StringTable.CONFIG_FILE))) {
            out.write("#\tcache\t2\n1\tcom.a\tA\t\t@1\t1\t0\n2\tcom.b\tB\tLogs\t@2\t0\t1\n#\tpath\t1\n/Download\n");
        }
        CacheDataLoader loader = new CacheDataLoader(app);
        loader.load();
        CacheDirItem a = loader.getCacheEntries().get("com.a");
        assertEquals(Collections.singletonList(StringTable.DEFAULT_DESCRIPTION), a.descriptions);
        assertEquals(Collections.singletonList("@1"), a.pathPatterns);
        assertEquals(0, a.searchSubdirs);
        assertEquals(Collections.singletonList("Logs"), loader.getCacheEntries().get("com.b").descriptions);
        assertEquals(Collections.singletonList("/Download"), loader.getExtraPaths());
    }

    // an app removed after the scan found it still gets an icon
    @Test
    public void iconOfAnAppNoLongerInstalledIsTheDefaultOne() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(new RunningProcessItem(app, "Gone", "com.gone").getIcon());
        assertNotNull(new CacheDirItem(app, "com.gone", "Gone", "Cache files", "@1", 1, 0).getIcon());
    }

    // no volume paths can be read here, so the primary storage must be used
    @Test
    public void storagePathsFallBackToThePrimaryStorage() throws Exception {
        File root = RuntimeEnvironment.getTempDirectory().create("primary").toFile();
        new File(root, "Download").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Collections.singletonList(root.getAbsolutePath()), StorageInfo.getStoragePaths());
    }
}
