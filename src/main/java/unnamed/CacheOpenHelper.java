/*
 * Builds the SQLite open helper for the cache database from Room's configuration. create passes
 * the configured name and a new callback to the configured factory. The callback creates the
 * api_cache table, or rebuilds it when the version changes.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ir.privitra.app.data.cache.AppCacheDatabase;

/**
 * Opens the cache database: the api_cache table, at the schema version of
 * AppCacheDatabase.roomConfig. Cached answers can always be fetched again, so a new version
 * starts the table empty.
 */
public final class CacheOpenHelper extends SupportSQLiteOpenHelper.Callback {
    /**
     * key is the primary key, so each key holds at most one row.
     */
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS api_cache "
            + "(`key` TEXT NOT NULL PRIMARY KEY, updatedAt INTEGER NOT NULL, json TEXT NOT NULL)";

    /**
     * The version comes from AppCacheDatabase.roomConfig, so raising it there makes existing
     * databases run onUpgrade.
     */
    private CacheOpenHelper() {
        super(AppCacheDatabase.roomConfig.version);
    }

    public static SupportSQLiteOpenHelper create(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new CacheOpenHelper())
                .build());
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(CREATE);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first discards every cached row on any version change. Without the drop, CREATE
        // alone would keep the old table because of IF NOT EXISTS.
        db.execSQL("DROP TABLE IF EXISTS api_cache");
        db.execSQL(CREATE);
    }
}
