/*
 * Supplies a stateless CompositeMode, shared through INSTANCE, whose inner and outer values are
 * read straight from the CompositeValue fields.
 */
package unnamed;

public final class StackedCompositeMode implements CompositeMode {
    public static final StackedCompositeMode INSTANCE = new StackedCompositeMode();

    @Override
    public final double getInnerValue(CompositeValue compositeValue) {
        return compositeValue.innerValue;
    }

    @Override
    public final double getOuterValue(CompositeValue compositeValue) {
        return compositeValue.outerValue;
    }

    @Override
    public final boolean equals(Object object) {
        // Any StackedCompositeMode equals any other, consistent with the fixed hash code, so
        // separately created instances still compare equal.
        if (this != object ? !(object instanceof StackedCompositeMode) : false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -805627651;
    }

    @Override
    public final String toString() {
        return "Stacked";
    }
}
