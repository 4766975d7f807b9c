/*
 * Wraps a single untyped value set at construction, in a final field that never changes.
 */
package unnamed;

/**
 * The outcome of a background save handed back to its caller: the value the work produced,
 * which is an ErrorWrapper when the work failed.
 */
public final class SuccessResult2 {
    public final Object value;

    public SuccessResult2(Object value) {
        this.value = value;
    }
}
