/*
 * A one-method interface with no result and no checked exception.
 */
package unnamed;

/** Something held while a task runs, released when the task ends. */
public interface ReleasableWrapper {
    void release();
}
