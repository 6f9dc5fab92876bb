package org.lorvono;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
