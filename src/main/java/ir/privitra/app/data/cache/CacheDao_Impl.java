/*
 * Stores, looks up and prefix-deletes rows of the api_cache table through the Room open helper's
 * writable database, which db() fetches on every call, reads included.
 */
package ir.privitra.app.data.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.CacheDao;
import unnamed.CacheEntry;

/** The api_cache DAO over the database's open helper; every value goes in as a parameter. */
public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase database;

    public CacheDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public void insert(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.getKey());
        values.put("updatedAt", entry.getUpdatedAt());
        values.put("json", entry.getJson());
        // CONFLICT_REPLACE makes this entry replace any row it conflicts with on a unique
        // constraint instead of failing.
        db().insert("api_cache", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    @Override
    public CacheEntry find(String key) {
        try (Cursor cursor = db().query("SELECT updatedAt, `key`, json FROM api_cache WHERE `key` = ?", new Object[] {key})) {
            // The SELECT lists its columns in the constructor's order (updatedAt, key, json). No
            // row gives null, and the cursor closes either way.
            return cursor.moveToFirst() ? new CacheEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }

    @Override
    public void deleteByPrefix(String prefix) {
        // Comparing the leading substring instead of using LIKE makes % and _ match literally, so
        // the prefix "user/" removes "user/1" but not "users".
        db().delete("api_cache", "substr(`key`, 1, length(?)) = ?", new Object[] {prefix, prefix});
    }
}
