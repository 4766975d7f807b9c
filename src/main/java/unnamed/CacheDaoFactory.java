/*
 * Supplies a DAO for the given AppCacheDatabase. Each invoke builds a new CacheDao_Impl on that
 * database, and only kind 1 is supported.
 */
package unnamed;

import ir.privitra.app.data.cache.AppCacheDatabase;
import ir.privitra.app.data.cache.CacheDao_Impl;

import kotlin.jvm.functions.Function0;

/** Makes a DAO of the database on first use; kind 1 is the api_cache DAO. */
public final class CacheDaoFactory implements Function0<Object> {
    public final int kind;
    public final AppCacheDatabase database;

    public CacheDaoFactory(int kind, AppCacheDatabase database) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object invoke() {
        // Any other kind throws IllegalArgumentException naming the kind.
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return new CacheDao_Impl(database);
    }
}
