/*
 * A single abstract callback; subclasses decide how to move past the removed entry.
 */
package unnamed;

/** An iterator of a LinkedMap that is told when an entry is removed, so it can step past it. */
public abstract class RemovalAware {
    public abstract void onRemoved(LinkedEntry entry);
}
