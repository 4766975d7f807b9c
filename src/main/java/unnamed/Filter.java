/*
 * A single predicate: apply returning true means the element is kept.
 */
package unnamed;

/** Tells which elements to keep. */
public interface Filter {
    boolean apply(Object element);
}
