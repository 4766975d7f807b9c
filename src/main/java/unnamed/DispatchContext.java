/*
 * Plain mutable state with one public field, null until assigned.
 */
package unnamed;

/** State of a type-10 DispatchHolder: the source it listens to. */
public class DispatchContext {
    public StateSource source;
}
