/*
 * get may throw either reflective exception, so callers must handle both.
 */
package unnamed;

/** Supplies an instance on each get; making it may fail reflectively. */
public interface InstanceSupplier {
    Object get() throws IllegalAccessException, InstantiationException;
}
