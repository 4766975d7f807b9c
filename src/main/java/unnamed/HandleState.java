/*
 * Two mutable flags, both false until the code holding this object sets them.
 */
package unnamed;

/** Whether a resource handle has been released or closed. */
public final class HandleState {
    public boolean released;
    public boolean closed;
}
