/*
 * Adapts StatementBinder onto an Android SQLiteQuery by forwarding every bind call unchanged.
 * Indexes are therefore 1-based, as in SQLiteProgram, and each bind replaces any earlier value at
 * that index.
 */
package unnamed;

import android.database.sqlite.SQLiteQuery;

/** Binds arguments straight into an SQLite query. */
public final class SQLiteQueryBinder implements StatementBinder {
    public final SQLiteQuery query;

    public SQLiteQueryBinder(SQLiteQuery query) {
        this.query = query;
    }

    @Override
    public void bindNull(int index) {
        this.query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.query.bindBlob(index, value);
    }
}
