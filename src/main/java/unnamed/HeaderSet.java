/*
 * Re-adding a name replaces its value but keeps the name in its first position in the order.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Extra headers sent with each request: names to values, in the order they were added.
 */
public final class HeaderSet {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
}
