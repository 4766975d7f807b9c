/*
 * h takes Object, so byte and int arrays go back through the same method.
 */
package unnamed;

/** A pool of byte and int arrays; h gives an array back to the pool. */
public interface t42 {
    void h(Object array);
}
