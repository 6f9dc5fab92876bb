/*
 * Extracts every entry of a ZIP archive into a target directory, creating that directory if
 * needed. Each entry's path is rebuilt by re-encoding the joined name between two charsets from
 * StringTable. It is then checked to stay inside the target and either created as a directory or
 * written through a 64 KB buffer.
 */
package org.lorvono;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Class for working with ZIPs.
 */
public class ZipExtractor {
    
    /**
     * Extract zip file to directory.
     * @param zipFile file to extract
     * @param targetDir directory to save files from zip
     */
    public static void unzip(File zipFile, String targetDir)
            throws IOException {

        final int maxBufferSize = 65536;

        byte[] buffer = new byte[maxBufferSize];

        File dir = new File(targetDir);

        if (!dir.exists())
            dir.mkdirs();

        ZipFile zf = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zf.entries();
        while (entries.hasMoreElements()) {
            ZipEntry ze = entries.nextElement();
            InputStream in = zf.getInputStream(ze);
            // Entry names are appended to targetDir as given, so nested names such as a/b.txt land
            // in subdirectories below it.
            String zipFileName = targetDir + File.separator + ze.getName();
            zipFileName = new String(zipFileName.getBytes(StringTable.ENTRY_NAME_SOURCE_CHARSET),
                    StringTable.ENTRY_NAME_TARGET_CHARSET);
            File file = new File(zipFileName);
            // Skip entries that would be written outside the target directory
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                in.close();
                continue;
            }
            if (ze.isDirectory()) {
                file.mkdirs();
                in.close();
                continue;
            }
            // Parent directories are created first because a file entry can come before any entry
            // for its folder. An existing file is overwritten by FileOutputStream.
            if (!file.exists()) {
                File pFile = file.getParentFile();
                if (!pFile.exists())
                    pFile.mkdirs();
                file.createNewFile();
            }
            
            OutputStream out = new FileOutputStream(file);
            
            int readLen = 0;
            while ((readLen = in.read(buffer)) > 0) {
                out.write(buffer, 0, readLen);
                out.flush();
            }
            in.close();
            out.close();
        }
        zf.close();
    }
}
