package ir.privitra.app.data.cache;

import unnamed.CacheConfig;
import unnamed.ConfigHolder;
import unnamed.DatabaseBase;

/**
 * Room database for the API cache, with one DAO.
 */
public abstract class AppCacheDatabase extends DatabaseBase {
    /**
     * volatile, so an instance set by one thread is seen by others.
     */
    public static volatile AppCacheDatabase INSTANCE;
    public abstract CacheConfig getCacheDao();
    public static final ConfigHolder roomConfig = new ConfigHolder(15);
}
