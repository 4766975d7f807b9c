/*
 * Two untyped mutable slots, both null until something assigns them.
 */
package unnamed;

/**
 * Startup work of the event uploader: the stored events and the scheduler that uploads them.
 */
public final class WorkInitializer {
    public Object eventStore;
    public Object scheduler;
}
