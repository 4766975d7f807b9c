/*
 * Forwards start and onError to getDelegate. Since getDelegate is called for each operation, a
 * subclass can switch delegates between operations, and each call goes to whatever getDelegate
 * returns at that moment.
 */
package unnamed;

/**
 * A call that hands everything to another call (getDelegate), asked again for every operation.
 */
public abstract class DelegatingCall extends Response {
    public abstract Response getDelegate();

    @Override
    public void start(ViewFinder listener, Metadata headers) {
        getDelegate().start(listener, headers);
    }

    @Override
    public void onError(String message, Throwable cause) {
        getDelegate().onError(message, cause);
    }
}
