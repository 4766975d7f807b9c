/*
 * Declares one method that gives callers an Iterator to traverse.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
