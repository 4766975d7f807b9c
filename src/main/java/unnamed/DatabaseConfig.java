/*
 * initialize runs on the first open: it configures the connection, then marks it configured.
 */
package unnamed;

/**
 * The open state of a database driver: its holder (a DatabaseHolder), whether the connection was
 * configured, whether initialisation is running, and the callback told of each open.
 */
public class DatabaseConfig {

    public Object holder;
    public Object openCallback;
    public boolean configured;
    public boolean initializing;

    /** First open: configure the connection and remember it. */
    public void initialize(NowPlayingFragment connection) {
        configure(connection);
        // configured is set only after configure returns, so a failing execSQL leaves it false.
        configured = true;
    }

    public static void configure(NowPlayingFragment connection) {
        // SQLite then waits up to 3000 ms for a lock before reporting the database busy.
        connection.execSQL("PRAGMA busy_timeout = 3000");
    }
}
