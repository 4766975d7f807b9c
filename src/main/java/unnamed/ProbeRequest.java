/*
 * Records which read is requested as the number kind, fixed at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A read asked of a FlowProvider; kind tells which read. */
public final class ProbeRequest {
    public final int kind;

    public ProbeRequest(int kind, Continuation<?> completion) {
        this.kind = kind;
    }
}
