/*
 * Holds one delegate, typed as Object, and adds nothing around it.
 */
package unnamed;

/** Wraps another provider of a byte source. */
public final class SourceWrapper {
    public final Object delegate;

    public SourceWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
