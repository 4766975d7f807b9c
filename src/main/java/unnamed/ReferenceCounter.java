/*
 * A single int field with no methods; its users do all the work.
 */
package unnamed;

/**
 * How many users hold a session; changed under the counter's own lock.
 */
public final class ReferenceCounter {
    public int count;
}
