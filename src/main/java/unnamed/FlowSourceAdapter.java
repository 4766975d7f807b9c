/*
 * Holds the work and a kind tag, both final, so one adapter always wraps the same work.
 */
package unnamed;

/** A work that gives no value, seen as a stream that ends without values when the work does. */
public final class FlowSourceAdapter extends FlowSource {
    public final int kind;
    public final AbstractSubscriber source;

    public FlowSourceAdapter(int kind, AbstractSubscriber source) {
        this.kind = kind;
        this.source = source;
    }
}
