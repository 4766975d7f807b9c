/*
 * An abstract base with no logic of its own: subclasses implement load. Because result is an
 * AtomicReference, it can be read and replaced from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Loads from an array pool with its config; the last load's result is kept in result. */
public abstract class ArrayPoolLoader {

    public final AtomicReference<Object> result = new AtomicReference<>();
    public Object config;

    public abstract Object load(ArrayPoolHolder holder, Object config, int flags);
}
