/*
 * A mode computes both extents from the same CompositeValue it is given.
 */
package unnamed;

/** How the values of a composite (such as stacked columns) combine: the inner and outer extent. */
public interface CompositeMode {
    double getInnerValue(CompositeValue value);

    double getOuterValue(CompositeValue value);
}
