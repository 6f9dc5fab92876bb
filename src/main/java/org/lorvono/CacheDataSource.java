/*
 * Contract for a rule source that load fills and whose getters expose the parsed rule collections.
 */
package org.lorvono;

import java.util.HashMap;
import java.util.List;

public interface CacheDataSource {
    HashMap<String, String> getAliases();

    HashMap<String, AppCacheItem> getAppEntries();

    List<String> getExtraPaths();

    void load();

    HashMap<String, CacheDirItem> getCacheEntries();
}
