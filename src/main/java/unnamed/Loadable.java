/*
 * LoadTask calls load on the executor's thread and may call cancelLoad from elsewhere while load
 * is running.
 */
package unnamed;

import java.io.IOException;

/**
 * Work a loader runs on its thread: load() does it, cancelLoad() asks it to stop early.
 */
public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
