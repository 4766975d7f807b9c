/*
 * Groups what a playlist keeps for each child source, so the source can later be released with its
 * caller and listener.
 */
package unnamed;

/** A prepared source of a playlist with the caller that prepared it and its event listener. */
public final class ChildSourceInfo {
    public final BaseSource source;
    public final SourceCaller caller;
    public final ForwardingEventListener eventListener;

    public ChildSourceInfo(BaseSource source, SourceCaller caller, ForwardingEventListener eventListener) {
        this.source = source;
        this.caller = caller;
        this.eventListener = eventListener;
    }
}
