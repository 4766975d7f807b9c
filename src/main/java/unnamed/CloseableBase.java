/*
 * Abstract coroutine dispatcher that can also be closed.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends kotlinx.coroutines.CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        kotlinx.coroutines.CoroutineDispatcher.Key.getClass();
    }
}
