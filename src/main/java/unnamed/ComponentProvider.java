/*
 * The built component is returned as Object, and callers cast it.
 */
package unnamed;

/** Makes a component from the container of the components it depends on. */
public interface ComponentProvider {
    Object create(Encoder2 container);
}
