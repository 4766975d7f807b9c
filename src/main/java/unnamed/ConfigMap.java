/*
 * mutable starts true, and only code that sets it false freezes the map. makeMutable only checks
 * and throws, so callers must call it before changing the map, because put itself does not check.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map of a map field of a generated message. A map read from a default instance is frozen
 * (not mutable); copy gives a mutable copy, and makeMutable checks that it may be changed.
 */
public final class ConfigMap extends LinkedHashMap {
    public boolean mutable = true;

    public ConfigMap() {
    }

    public ConfigMap(Map map) {
        super(map);
    }

    public final ConfigMap copy() {
        return new ConfigMap(this);
    }

    public final void makeMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
