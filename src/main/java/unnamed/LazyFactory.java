/*
 * A double-checked lazy provider. instance holds a private UNSET sentinel until the first get, and
 * after that it holds the delegate's result.
 */
package unnamed;

/**
 * A provider that asks its delegate once, on the first get(), and then gives that same instance.
 */
public final class LazyFactory implements Provider3 {
    private static final Object UNSET = new Object();

    public Provider3 delegate;
    /**
     * It is volatile so that a thread reading it outside the lock sees a fully published value.
     */
    private volatile Object instance = UNSET;

    public LazyFactory(Provider3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                // Read again under the lock, because another thread may have set it while this one
                // waited.
                result = this.instance;
                if (result == UNSET) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The delegate is dropped after its one use so it can be collected. A null
                    // result is kept as well, since only UNSET counts as unset.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
