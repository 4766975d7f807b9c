/*
 * A minimal queue contract; offer's boolean tells whether the value was accepted.
 */
package unnamed;

/** A queue of non-null values: offer adds, poll takes the head or gives null when empty. */
public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
