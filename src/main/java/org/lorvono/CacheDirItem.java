/*
 * Cleanable entry for one package's leftover folders on external storage, described by one or more
 * path patterns that CacheDataLoader merges in. getMatchedPaths turns each pattern into existing
 * absolute paths. It first replaces a package-folder token and checks the plain path, then, when
 * searchSubdirs is 1, expands regex segments directory by directory. getSize and clean both work
 * on that resolved list, which is cached once it is non-empty. The checked state starts from
 * safeFlag.
 */
package org.lorvono;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CacheDirItem extends CleanableItem {
    public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public String packageName;
    public String title;
    public List<String> descriptions;
    public List<String> pathPatterns;
    /**
     * Filled by getMatchedPaths and reused afterwards. Resolution runs again only while this list
     * is empty.
     */
    public List<String> matchedPaths;
    /**
     * Only the value 1 counts as set, both here and in CacheDataLoader's merging.
     */
    public int safeFlag;
    public int searchSubdirs;

    public CacheDirItem(Context context, String packageName, String title, String description, String pathPattern, int safeFlag, int searchSubdirs) {
        this.descriptions = new ArrayList();
        this.pathPatterns = new ArrayList();
        this.matchedPaths = new ArrayList();
        this.context = context;
        this.packageName = packageName;
        this.title = title;
        this.descriptions.add(description);
        this.pathPatterns.add(pathPattern);
        this.safeFlag = safeFlag;
        this.searchSubdirs = searchSubdirs;
        this.setChecked(this.isSafeToClean());
    }

    // @1, @2 and @3 stand for the package's cache, files and root folder under Android/data
    private List<String> resolveCachePaths(String pattern) {
        List<String> paths = new ArrayList();
        String replacement;
        // Only the first token type present is replaced, tested in the order @1, @2, @3, and every
        // occurrence of that token is replaced. For example, "@1/img" for package p becomes
        // "/Android/data/p/cache/img".
        if (pattern.contains("@1")) {
            replacement = "/Android/data/" + this.packageName + "/cache";
            pattern = pattern.replace("@1", replacement);
        } else if (pattern.contains("@2")) {
            replacement = "/Android/data/" + this.packageName + "/files";
            pattern = pattern.replace("@2", replacement);
        } else if (pattern.contains("@3")) {
            replacement = "/Android/data/" + this.packageName + "/";
            pattern = pattern.replace("@3", replacement);
        }

        // A pattern that still holds wildcard segments is tested literally too, and is added only
        // if such a path really exists.
        if ((new File(externalDir + pattern)).exists()) {
            paths.add(externalDir + pattern);
        }

        if (this.searchSubdirs == 1) {
            // The pattern is passed without externalDir; findMatchingFiles adds that prefix
            // itself.
            List<String> expanded = this.expandWildcardPath(pattern);
            if (expanded.size() > 0) {
                paths.addAll(expanded);
            }
        }

        return paths;
    }

    /**
     * Lists dir and, for each entry whose whole name matches the regex, keeps dir + "/" + name +
     * suffix if that path exists. suffix is the rest of the segment starting at its first slash,
     * so it can span several plain folders.
     */
    private List<String> findMatchingFiles(String dir, String suffix, String namePattern) {
        List<String> found = new ArrayList();
        // Bases found on an earlier level already contain externalDir, so in practice the prefix
        // is added only on the first level.
        if (!dir.contains(externalDir)) {
            dir = externalDir + dir;
        }

        File directory = new File(dir);
        if (directory.isDirectory()) {
            File[] children = directory.listFiles();
            if (children != null) {
                for (File child : children) {
                    String name = child.getName();
                    if (name.matches(namePattern)) {
                        String candidate = dir + File.separator + name + suffix;
                        if ((new File(candidate)).exists()) {
                            found.add(candidate);
                        }
                    }
                }
            }
        }

        return found;
    }

    // Each "/<<<regex" segment is matched against directory entries, level by level
    private List<String> expandWildcardPath(String path) {
        List<String> result = new ArrayList();
        if (TextUtils.isEmpty(path)) {
            return result;
        } else if (!path.contains("<<<")) {
            return result;
        } else {
            result = new ArrayList();
            String[] parts = path.split("/<<<");
            List<String> bases = new ArrayList();
            bases.add(parts[0]);

            for (int i = 0; i < parts.length - 1; ++i) {
                result = new ArrayList();

                for (Iterator<String> iterator = bases.iterator(); iterator.hasNext(); ) {
                    String base = iterator.next();
                    int slashIndex = parts[i + 1].indexOf("/");
                    String namePattern;
                    String suffix;
                    if (slashIndex == -1) {
                        namePattern = parts[i + 1];
                        suffix = "";
                    } else {
                        namePattern = parts[i + 1].substring(0, slashIndex);
                        suffix = parts[i + 1].substring(slashIndex);
                    }
                    result.addAll(this.findMatchingFiles(base, suffix, namePattern));
                }

                // Each level's matches become the bases for the next level, so a level with no
                // matches leaves the final result empty.
                bases = result;
            }

            return result;
        }
    }

    public boolean isSafeToClean() {
        return this.safeFlag == 1;
    }

    public double getSize() {
        if (this.size < 0.0D) {
            double total = 0.0D;

            String path;
            // Sums the size of each resolved path. An item with no matched paths measures 0, and
            // because 0 is not below zero that total stays cached until resetSize.
            for (Iterator<String> iterator = this.getMatchedPaths().iterator(); iterator.hasNext(); total = FileSizeCalculator.getSizeInUnit(path, 2) + total) {
                path = iterator.next();
            }

            this.size = total;
        }

        return this.size;
    }

    public List<String> getMatchedPaths() {
        if (this.matchedPaths.size() == 0) {
            if (this.pathPatterns.size() == 0) {
                return this.matchedPaths;
            }

            Iterator<String> iterator = this.pathPatterns.iterator();

            while (iterator.hasNext()) {
                String pattern = iterator.next();
                List<String> resolved = this.resolveCachePaths(pattern);
                this.matchedPaths.addAll(resolved);
            }
        }

        return this.matchedPaths;
    }

    public void clean() {
        // Deletes whatever getMatchedPaths returns, resolving the patterns first if nothing has
        // resolved them yet.
        Iterator<String> iterator = this.getMatchedPaths().iterator();

        while (iterator.hasNext()) {
            String path = iterator.next();
            FileDeleter.deletePath(path);
        }

    }

    public String getLabel() {
        return this.title;
    }

    public Bitmap getIcon() {
        ApplicationInfo info = null;
        Bitmap bitmap;
        if (this.icon != null) {
            bitmap = this.icon;
        } else {
            PackageManager manager = null;

            // If the package is not installed, info stays null and the default activity icon is
            // used. The converted bitmap is then cached in icon.
            try {
                manager = this.context.getPackageManager();
                info = manager.getApplicationInfo(this.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            this.icon = BitmapConverter.toBitmap(info == null ? manager.getDefaultActivityIcon() : manager.getApplicationIcon(info));
            bitmap = this.icon;
        }

        return bitmap;
    }
}
