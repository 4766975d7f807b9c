/*
 * Mutable slot for one pending runnable, which callers set and clear.
 */
package unnamed;

/** A runnable waiting to run once; cleared after it has run. */
public final class RunnableHolder {
    public Runnable pending;
}
