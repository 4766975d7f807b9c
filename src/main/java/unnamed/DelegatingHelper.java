/*
 * Two methods: a readiness check, and opening a database by its file name.
 */
package unnamed;

/** Opens database connections for a driver. */
public interface DelegatingHelper {
    boolean isDelegatedReady();

    NowPlayingFragment openDatabase(String fileName);
}
