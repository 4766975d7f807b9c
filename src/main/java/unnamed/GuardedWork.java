/*
 * A single-method callback whose untyped result execute hands back to the caller.
 */
package unnamed;

/**
 * Work run while holding the event store's guard (a database transaction); execute returns its
 * result.
 */
public interface GuardedWork {
    Object execute();
}
