/*
 * Declares a mapping from one value to the value that replaces it.
 */
package unnamed;

/** Turns a holder's value into its next value. */
public interface ValueTransform {
    Object apply(Object value);
}
