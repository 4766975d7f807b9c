/*
 * Subclasses supply the database and the query; clock is a public field that is set from outside
 * and read for upload times.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stored analytics events: the database they live in, a query over it and the clock of upload
 * times.
 */
public abstract class EventStore {
    /**
     * Null until something assigns it; nothing in this class sets it.
     */
    public Clock clock;

    public abstract SQLiteDatabase getDatabase();

    /** The result of the query function run on the database. */
    public abstract Object query(Object function);

    /** Wall-clock time in milliseconds. */
    public interface Clock {
        long getTime();
    }
}
