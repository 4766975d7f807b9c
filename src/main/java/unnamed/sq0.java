/*
 * Holders keep this only to cancel; c takes no arguments and returns nothing.
 */
package unnamed;

/** Something that can be disposed (cancelled); c disposes it. */
public interface sq0 {
    void c();
}
