/*
 * NO_RESULT and withError both use the private constructor, which leaves subchannel and
 * streamTracerFactory null and drop false; the two differ only in status.
 */
package unnamed;

/**
 * What a picker answers for a call: no result yet (the call waits), or an error status that
 * fails it.
 */
public final class PickResult {
    public static final PickResult NO_RESULT = new PickResult(null);

    public final Object status;

    private PickResult(Object status) {
        this.status = status;
    }

    /** The subchannel the call goes to, the tracer factory of its streams, and whether it is dropped. */
    public Object subchannel;
    public Object streamTracerFactory;
    public boolean drop;

    public PickResult(Object subchannel, Object streamTracerFactory, Object status, boolean drop) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
        this.status = status;
        this.drop = drop;
    }

    public static PickResult withError(Object status) {
        // Rejecting null keeps an error result apart from NO_RESULT, whose status is null.
        if (status == null) {
            throw new NullPointerException("error status shouldn't be null");
        }
        return new PickResult(status);
    }
}
