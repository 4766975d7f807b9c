/*
 * A single-method interface whose get returns an Object.
 */
package unnamed;

/**
 * Gives an instance of what it provides, each time it is asked.
 */
public interface Provider3 {
    Object get();
}
