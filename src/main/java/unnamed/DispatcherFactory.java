/*
 * Only getLoadPriority is defined, and it returns the same constant on every call.
 */
package unnamed;

/**
 * The factory of the main (Android main looper) dispatcher, the one entry the main dispatcher
 * loader finds.
 */
public final class DispatcherFactory {
    /** Loaded before other factories of the main dispatcher. */
    public int getLoadPriority() {
        return 1073741823;
    }
}
