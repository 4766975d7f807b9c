/*
 * A single-method function from one value to another, usable as a lambda.
 */
package unnamed;

/** Maps one value to another (a stream operator's function). */
public interface MapFunction {
    Object apply(Object value);
}
