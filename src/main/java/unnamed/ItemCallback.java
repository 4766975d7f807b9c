/*
 * Has one method, so a lambda can implement it; item may be of any type.
 */
package unnamed;

/** Is given one item. */
public interface ItemCallback {
    void consume(Object item);
}
