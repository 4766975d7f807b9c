/*
 * An immutable pair of doubles; nothing here relates innerValue to outerValue or limits either
 * one.
 */
package unnamed;

/** The inner and outer values of a composite, as a composite mode reads them. */
public final class CompositeValue {
    public final double innerValue;
    public final double outerValue;

    public CompositeValue(double innerValue, double outerValue) {
        this.innerValue = innerValue;
        this.outerValue = outerValue;
    }
}
