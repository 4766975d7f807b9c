/*
 * Holds the three collaborators a sample queue needs, all fixed at construction, and exposes q as
 * the one hook through which a subclass can replace an upstream format.
 */
package unnamed;

/**
 * A queue of media samples read from a stream, with the allocator that holds their data and the
 * DRM session manager and event dispatcher for protected samples. A subclass may rewrite the
 * format that comes from upstream before the queue takes it (q).
 */
public class rf3 implements TrackSink {
    public final ns1 allocator;
    public final ws0 drmSessionManager;
    public final ts0 drmEventDispatcher;

    public rf3(ns1 allocator, ws0 drmSessionManager, ts0 drmEventDispatcher) {
        this.allocator = allocator;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
    }

    /** The format the queue uses for one that came from upstream; by default the same one. */
    public va1 q(va1 format) {
        // Returns the same instance, so without an override formats pass through unchanged. An
        // override can, for example, rebuild the format through format.a() with different DRM
        // data.
        return format;
    }
}
