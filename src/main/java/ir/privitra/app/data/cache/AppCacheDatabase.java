/*
 * Declares a Room database that exposes a CacheDao, with a volatile INSTANCE field for one shared
 * database object.
 */
package ir.privitra.app.data.cache;

import androidx.room.RoomDatabase;

import unnamed.CacheDao;
import unnamed.ConfigHolder;

public abstract class AppCacheDatabase extends RoomDatabase {
    public static volatile AppCacheDatabase INSTANCE;
    public abstract CacheDao getCacheDao();
    public static final ConfigHolder roomConfig = new ConfigHolder(15);
}
