/*
 * Statements go through execSQL on the open connection, and close ends it.
 */
package unnamed;

/** An open SQLite connection. */
public interface NowPlayingFragment {
    void execSQL(String sql);

    void close();
}
