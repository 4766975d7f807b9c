/*
 * Lazily caches a provider's value with double-checked locking. A private sentinel marks the unset
 * state, so a null result is cached as well.
 */
package unnamed;

/**
 * A provider that asks its delegate once and then keeps giving the same value; the delegate is
 * dropped after that first call.
 */
public final class Memoizer implements Provider2 {
    private static final Object UNSET = new Object();

    private volatile Provider2 delegate;
    private volatile Object value = UNSET;

    private Memoizer(Provider2 delegate) {
        this.delegate = delegate;
    }

    /** The provider as a memoizing one; one that memoizes already is returned as it is. */
    public static Provider2 memoize(Provider2 delegate) {
        // getClass throws NullPointerException for a null delegate, so a null one fails here and
        // not at the first get.
        delegate.getClass();
        // Avoids wrapping a memoizer a second time.
        return delegate instanceof Memoizer ? delegate : new Memoizer(delegate);
    }

    @Override
    public Object get() {
        Object result = this.value;
        // Fast path without locking; the volatile fields make a value stored inside the lock
        // visible here.
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                if (result == UNSET) {
                    result = this.delegate.get();
                    this.value = result;
                    // Cleared after the value is stored, so the delegate can be garbage collected.
                    // It is never read again because value is no longer UNSET.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
