/*
 * Holds one mutable time in milliseconds; it reads zero until first set.
 */
package unnamed;

/** When the current touch went down (ms). */
public final class TouchState {
    public long timestamp;
}
