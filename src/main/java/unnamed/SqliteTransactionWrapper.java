/*
 * Thin wrapper over one SQLiteDatabase whose methods forward to the database calls of the same
 * name; close closes the database itself.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

public final class SqliteTransactionWrapper implements Closeable {
    public static final LazyValue lazyFirst;
    public static final LazyValue lazySecond;
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public final SQLiteDatabase database;

    static {
        LazyInitializer firstInitializer = new LazyInitializer(7);
        // PUBLICATION mode lets an initializer run on several threads at once, and the first value
        // stored is the one every caller gets.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        lazyFirst = LazyUtils.createLazy(mode, firstInitializer);
        lazySecond = LazyUtils.createLazy(mode, new LazyInitializer(8));
    }

    public SqliteTransactionWrapper(SQLiteDatabase sqLiteDatabase) {
        this.database = sqLiteDatabase;
    }

    /**
     * Under Android's rules, each beginTransaction needs a matching endTransaction on the same
     * thread.
     */
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.database.close();
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final boolean isOpen() {
        return this.database.isOpen();
    }

    public final boolean inTransaction() {
        return this.database.inTransaction();
    }
}
