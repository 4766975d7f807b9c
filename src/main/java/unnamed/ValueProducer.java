/*
 * An action that returns, on every invoke, the same object it was constructed with, with nothing
 * computed.
 */
package unnamed;

/**
 * An action that gives a fixed value; kind 21 is the first element of a generated sequence.
 */
public final class ValueProducer implements Action {
    public final int kind;
    public final Object value;

    public ValueProducer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return this.value;
    }
}
