/*
 * Concrete Room database for the single table api_cache. The open helper comes from
 * CacheOpenHelper, the invalidation tracker watches only api_cache, and clearAllTables deletes
 * every row of that table. getCacheDao reads the DAO from a LazyValue that wraps a CacheDaoFactory
 * given this database. No auto-migrations or auto-migration specs are declared.
 */
package ir.privitra.app.data.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.CacheDao;
import unnamed.CacheDaoFactory;
import unnamed.CacheOpenHelper;
import kotlin.collections.EmptyList;
import unnamed.LazyValue;

public final class AppCacheDatabase_Impl extends AppCacheDatabase {
    /**
     * Created once in the constructor, so every getCacheDao call goes through this one delegate.
     */
    public final LazyValue _cacheDao$delegate;

    public AppCacheDatabase_Impl() {
        this._cacheDao$delegate = new LazyValue(new CacheDaoFactory(1, this));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, and api_cache is the
        // only table whose changes are tracked.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "api_cache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return CacheOpenHelper.create(config);
    }

    @Override
    public final void clearAllTables() {
        // Only api_cache is emptied, which matches the single table tracked above.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM api_cache");
    }

    @Override
    public final CacheDao getCacheDao() {
        return (CacheDao) this._cacheDao$delegate.getValue();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // A fresh empty list each time: the database declares no auto-migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // CacheDao is listed with an empty list, so it needs no type converters.
        linkedHashMap.put(CacheDao.class, EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
