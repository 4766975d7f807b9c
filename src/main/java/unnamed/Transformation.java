/*
 * A single method from Item to Item, so transformations can be applied one after another.
 */
package unnamed;

/** Turns an item (a loaded image) into its transformed form. */
public interface Transformation {
    Item transform(Item data);
}
