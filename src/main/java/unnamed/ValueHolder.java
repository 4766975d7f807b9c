package unnamed;

/**
 * Holds one ValueBox reference that cannot be reassigned after construction.
 */
public final class ValueHolder {
    public final ValueBox value;

    public ValueHolder(ValueBox valueBox) {
        this.value = valueBox;
    }
}
