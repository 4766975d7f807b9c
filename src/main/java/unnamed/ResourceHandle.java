package unnamed;

/** A handle on a resource that is released later (see ReleaseTask); its state says whether it already was. */
public abstract class ResourceHandle {
    /** A HandleState: released or closed. */
    public Object state = new HandleState();

    /** Releases the resource. */
    public abstract void release();
}
