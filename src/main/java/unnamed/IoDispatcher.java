/*
 * Two names for the same IO dispatcher object, read once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of blocking work (file and network IO): the coroutines' IO dispatcher. */
public final class IoDispatcher {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();
    /**
     * Same object as instance, under a second name.
     */
    public static final CoroutineDispatcher INSTANCE = instance;

    private IoDispatcher() {
    }
}
