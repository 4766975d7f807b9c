/*
 * Keeps each thread's current context in a ThreadLocal, with the shared ROOT, whose parent is
 * null, as the fallback. attach makes an instance current and returns the one it replaced so the
 * caller can reattach it later.
 */
package unnamed;

/**
 * The context a call is made in (its deadline and cancellation travel with it); current() is the
 * context of the calling thread, the root context when none was attached.
 */
public final class CallContext {
    public static final CallContext ROOT = new CallContext(null);
    private static final ThreadLocal<CallContext> CURRENT = new ThreadLocal<>();

    public final CallContext parent;

    public CallContext(CallContext parent) {
        this.parent = parent;
    }

    public static CallContext current() {
        CallContext context = CURRENT.get();
        return context != null ? context : ROOT;
    }

    /** Makes this the calling thread's context and gives back the one it replaces. */
    public CallContext attach() {
        // previous comes from current(), so a thread with nothing attached gets ROOT back rather
        // than null.
        CallContext previous = current();
        CURRENT.set(this);
        return previous;
    }
}
