/*
 * Loads cleaning rules from a tab-separated text file in the app's files folder into four
 * collections: per-package cache directory items, shared app cache items, aliases and extra paths.
 * load runs readConfig at most once per instance. readConfig scans for section header lines and
 * hands each following record line to the matching parser. The getters return the live maps and
 * list, which stay empty until load has run.
 */
package org.lorvono;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class CacheDataLoader implements CacheDataSource {
    private Context context;
    private String versionTag = StringTable.VERSION_TAG;
    private String recordPrefix = StringTable.RECORD_PREFIX;
    private String cacheEntrySection = StringTable.CACHE_ENTRY_SECTION;
    private String appEntrySection = StringTable.APP_ENTRY_SECTION;
    private String aliasSection = StringTable.ALIAS_SECTION;
    private String extraPathSection = StringTable.EXTRA_PATH_SECTION;
    private HashMap<String, CacheDirItem> cacheEntries = new HashMap();
    private HashMap<String, String> aliases = new HashMap();
    private HashMap<String, AppCacheItem> appEntries = new HashMap();
    private List<String> extraPaths = new ArrayList();
    /**
     * Set only after readConfig returns. Because readConfig catches its own errors, a read that
     * stopped early still marks the loader as loaded.
     */
    private boolean loaded = false;

    public CacheDataLoader(Context context) {
        this.context = context;
    }

    /**
     * Column 0 is the key and column 1 the value. StringTokenizer drops empty fields, so both
     * columns must be non-empty, and a repeated key overwrites the earlier value.
     */
    private void parseAlias(String line) {
        StringTokenizer tokenizer = new StringTokenizer(line, "\t");
        String[] tokens = new String[tokenizer.countTokens()];

        for (int index = 0; tokenizer.hasMoreTokens(); ++index) {
            tokens[index] = tokenizer.nextToken();
        }

        String value = tokens[1];
        String key = tokens[0];
        this.aliases.put(key, value);
    }

    /**
     * Columns 1 to 6 are package name, title, description, path pattern, safeFlag and
     * searchSubdirs; column 0 is not read. A record for a package already seen is merged into its
     * CacheDirItem: its description and pattern are appended, and a flag set to 1 by any record
     * stays 1. The title comes from the first record for that package.
     */
    private void parseCacheEntry(String line) {
        // split keeps empty fields, so an empty description stays in its column
        String[] tokens = line.split("\t", -1);

        String packageName = tokens[1];
        String title = tokens[2];
        String description;
        if (TextUtils.isEmpty(tokens[3])) {
            description = StringTable.DEFAULT_DESCRIPTION;
        } else {
            description = tokens[3];
        }

        String pathPattern = tokens[4];
        // A record with fewer than seven columns, or with non-numeric flags, throws here, and
        // readConfig's catch then ends the whole read.
        int safeFlag = Integer.valueOf(tokens[5]);
        int searchSubdirs = Integer.valueOf(tokens[6]);
        CacheDirItem entry = this.cacheEntries.get(packageName);
        if (entry == null) {
            this.cacheEntries.put(packageName, new CacheDirItem(this.context, packageName, title, description, pathPattern, safeFlag, searchSubdirs));
        } else {
            entry.descriptions.add(description);
            entry.pathPatterns.add(pathPattern);
            if (safeFlag == 1) {
                entry.safeFlag = 1;
            }

            if (searchSubdirs == 1) {
                entry.searchSubdirs = 1;
            }

        }
    }

    /**
     * Columns 1 to 3 are label, owner package and cache path. Entries are keyed by cache path, so
     * a second record for the same path only adds its package to ownerPackages, and its label is
     * ignored.
     */
    private void parseAppEntry(String line) {
        StringTokenizer tokenizer = new StringTokenizer(line, "\t");
        String[] tokens = new String[tokenizer.countTokens()];

        for (int index = 0; tokenizer.hasMoreTokens(); ++index) {
            tokens[index] = tokenizer.nextToken();
        }

        String cachePath = tokens[3];
        String label = tokens[1];
        String ownerPackage = tokens[2];
        AppCacheItem entry = this.appEntries.get(cachePath);
        if (entry == null) {
            this.appEntries.put(cachePath, new AppCacheItem(this.context, ownerPackage, label, cachePath));
        } else {
            entry.ownerPackages.add(ownerPackage);
        }

    }

    public HashMap<String, String> getAliases() {
        return this.aliases;
    }

    public HashMap<String, AppCacheItem> getAppEntries() {
        return this.appEntries;
    }

    public List<String> getExtraPaths() {
        return this.extraPaths;
    }

    public void load() {
        if (!this.loaded) {
            this.readConfig();
            this.loaded = true;
        }

    }

    public HashMap<String, CacheDirItem> getCacheEntries() {
        return this.cacheEntries;
    }

    // the rules ship as an asset of the same name; the first load copies them to the files folder
    private void copyShippedRules(File target) throws IOException {
        InputStream in = this.context.getAssets().open(StringTable.CONFIG_FILE);
        FileOutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        out.close();
        in.close();
    }

    public void readConfig() {
        try {
            // The copy in the files folder is always read. The shipped asset is copied only when
            // that file is absent, so an existing file is never replaced.
            File configFile = this.context.getFileStreamPath(StringTable.CONFIG_FILE);
            if (!configFile.exists()) {
                this.copyShippedRules(configFile);
            }
            InputStreamReader streamReader = new InputStreamReader(new FileInputStream(configFile));
            BufferedReader reader = new BufferedReader(streamReader);

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Record lines are consumed inside the section loops below, so only stray lines
                // that are not headers reach this check and are skipped.
                if (!line.startsWith(this.recordPrefix)) {
                    continue;
                }

                // Section header: prefix, section name and the number of lines that follow
                StringTokenizer tokenizer = new StringTokenizer(line, "\t");
                String[] tokens = new String[tokenizer.countTokens()];

                for (int index = 0; tokenizer.hasMoreTokens(); ++index) {
                    tokens[index] = tokenizer.nextToken();
                }

                String section = tokens[1];
                // Exactly count lines are consumed after the header, whatever they contain, so the
                // header count must match the number of records that follow it.
                int count = Integer.valueOf(tokens[2]);
                if (section.equals(this.cacheEntrySection)) {
                    for (int i = 0; i < count; ++i) {
                        this.parseCacheEntry(reader.readLine());
                    }
                } else if (section.equals(this.appEntrySection)) {
                    for (int i = 0; i < count; ++i) {
                        this.parseAppEntry(reader.readLine());
                    }
                } else if (section.equals(this.aliasSection)) {
                    for (int i = 0; i < count; ++i) {
                        this.parseAlias(reader.readLine());
                    }
                } else if (section.equals(this.extraPathSection)) {
                    for (int i = 0; i < count; ++i) {
                        String extraPath = reader.readLine();
                        this.extraPaths.add(extraPath);
                    }
                }
            }

            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
