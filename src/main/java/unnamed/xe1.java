/*
 * Declares a single callback that maps one Object to another.
 */
package unnamed;

/**
 * A function of one value; it may fail with any exception.
 */
public interface xe1 {
    Object apply(Object value) throws Exception;
}
