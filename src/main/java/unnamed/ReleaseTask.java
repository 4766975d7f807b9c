/*
 * A two-field holder: the handle and an untyped pendingTask slot, both mutable.
 */
package unnamed;

/** Releases a resource handle later, unless it was released or closed meanwhile. */
public final class ReleaseTask {
    public ResourceHandle handle;
    public Object pendingTask;

    public ReleaseTask(ResourceHandle handle) {
        this.handle = handle;
    }
}
