/*
 * Keeps listeners in a plain list in the order they were added; duplicates are kept and nothing is
 * synchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps listeners told of its state changes. */
public class StateSource {

    public final List<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
