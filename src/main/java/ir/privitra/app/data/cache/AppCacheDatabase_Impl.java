package ir.privitra.app.data.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CacheConfig;
import unnamed.CacheDaoFactory;
import unnamed.CacheInvalidationTracker;
import unnamed.CacheOpenHelper;
import unnamed.EmptyList;
import unnamed.FontProviderHandle;
import unnamed.LazyValue;
import unnamed.Reflection;

/**
 * Room database implementation over the api_cache table.
 */
public final class AppCacheDatabase_Impl extends AppCacheDatabase {
    public final LazyValue _cacheDao$delegate;

    public AppCacheDatabase_Impl() {
        // The DAO is built on the first getCacheDao call and the same object is returned after
        // that.
        this._cacheDao$delegate = new LazyValue(new CacheDaoFactory(1, this));
    }

    @Override
    public final CacheInvalidationTracker createInvalidationTracker() {
        // Only the api_cache table is tracked for invalidation, and both maps start empty.
        return new CacheInvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "api_cache");
    }

    @Override
    public final FontProviderHandle createOpenHelper() {
        return new CacheOpenHelper(this);
    }

    @Override
    public final CacheConfig getCacheDao() {
        return (CacheConfig) this._cacheDao$delegate.getValue();
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are declared; each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // CacheConfig is listed with an empty list, so it needs no type converters.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(CacheConfig.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
