package unnamed;

/**
 * Holds one ValueBox reference; a deferred dependency sets it once its provider is available
 * (MultiCallbackAdapter.setValueFrom).
 */
public final class ValueHolder {
    public ValueBox value;

    public ValueHolder(ValueBox valueBox) {
        this.value = valueBox;
    }
}
