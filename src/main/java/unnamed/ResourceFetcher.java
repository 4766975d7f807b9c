package unnamed;

import java.io.IOException;

/** Opens one resource's data when asked and closes it again. */
public interface ResourceFetcher {
    Object loadData() throws IOException;

    void cleanup();
}
