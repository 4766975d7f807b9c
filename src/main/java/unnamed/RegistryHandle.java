/*
 * A mutable holder of one untyped payload, open to subclasses.
 */
package unnamed;

/** A handle on a registry held in payload. */
public class RegistryHandle {
    public Object payload;
}
