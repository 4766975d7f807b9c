/*
 * Implementations decide how a target's load is cancelled and released.
 */
package unnamed;

/** Manages the image loads of a frame loader; d cancels a target's load and frees what it holds. */
public interface fb3 {
    void d(lg1 target);
}
