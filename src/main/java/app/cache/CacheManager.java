/*
 * Holds one process-wide pair of executors: a general file cache, and a zip cache that shares its
 * directory and fetcher. getInstance must run first, with a non-null context; until then the
 * static getters return null. setFetcher rebuilds both executors, so references taken earlier keep
 * the old fetcher.
 */
package app.cache;

import android.content.Context;

import app.cache.download.CacheExecutor;
import app.cache.download.Fetcher;
import app.cache.download.ZipCacheExecutor;

public class CacheManager {

    private static CacheManager instance;

    private Context context;

    private CacheExecutor cache;

    private ZipCacheExecutor zipCache;

    private CacheManager(Context context) {
        if (context != null) {
            this.context = context;

            cache = new CacheExecutor(context, null);
            zipCache = new ZipCacheExecutor(cache);
        }
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        // This runs on every call, so the stored context becomes the application context of the
        // latest caller.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public static CacheExecutor getCache() {
        return instance != null ? instance.cache : null;
    }

    public static ZipCacheExecutor getZipCache() {
        return instance != null ? instance.zipCache : null;
    }

    public CacheManager setFetcher(Fetcher fetcher) {
        cache = new CacheExecutor(context, fetcher);
        zipCache = new ZipCacheExecutor(cache);
        return this;
    }

}
