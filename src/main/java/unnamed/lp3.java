package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a field's properties: o puts one annotation under its type, p makes the map read-only.
 */
public final class lp3 {
    private lp3() {
    }

    public static HashMap o(Class type, Object annotation) {
        HashMap map = new HashMap();
        map.put(type, annotation);
        return map;
    }

    public static Map p(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
