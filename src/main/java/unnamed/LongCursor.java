/*
 * Declares a cursor that next advances, reporting a start and an end long.
 */
package unnamed;

public interface LongCursor {
    MediaComponentFactory CACHE = new MediaComponentFactory(15);

    long getEnd();

    long getStart();

    boolean next();
}
