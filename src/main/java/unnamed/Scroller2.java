/*
 * A single-method hook, so callers can scroll any target to a position.
 */
package unnamed;

/** Something that scrolls to a position (RunnableTask2 kind 12 scrolls to the start). */
public interface Scroller2 {
    void scrollTo(int position);
}
