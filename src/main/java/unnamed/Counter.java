/*
 * A bare mutable int, 0 until set; nothing here synchronises access to it.
 */
package unnamed;

/** A count that a deferred task lowers by one when it runs. */
public final class Counter {
    public int count;
}
