/*
 * A Guava Function whose behaviour is chosen by a kind code given at construction.
 */
package unnamed;

/**
 * Small functions chosen by kind. Kind 17 names an extractor by the simple class name of the
 * extractor doing the work.
 */
public final class CommonFunctions implements com.google.common.base.Function {
    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Every kind, not only 17, reaches the same case. The input must therefore be an
        // Extractor, or the cast throws ClassCastException.
        switch (this.kind) {
            case 17:
            default:
                return ((Extractor) input).getUnderlyingImplementation().getClass().getSimpleName();
        }
    }
}
