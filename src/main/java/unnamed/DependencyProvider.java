/*
 * A single-method supplier: get takes no arguments and returns an untyped Object.
 */
package unnamed;

/** Gives an instance of a dependency each time it is asked. */
public interface DependencyProvider {
    Object get();
}
