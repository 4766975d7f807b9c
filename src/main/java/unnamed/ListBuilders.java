/*
 * create returns a new mutable ArrayList to fill. build wraps it in an unmodifiable view, so later
 * adds to the builder still show through the returned list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list filled step by step and then handed out read-only.
 */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List create() {
        return new ArrayList<>();
    }

    public static List build(List builder) {
        return Collections.unmodifiableList(builder);
    }
}
