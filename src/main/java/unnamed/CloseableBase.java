package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends CachePolicy implements Closeable, AutoCloseable {
    static {
        // Class initialization fails if CachePolicy.KEY is null.
        CachePolicy.KEY.getClass();
    }
}
