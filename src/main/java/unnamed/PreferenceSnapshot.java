/*
 * Wraps the map it is given without copying it, so later changes to that map show through.
 */
package unnamed;

import java.util.Map;

/** One state of a preferences store: the stored value of each key. */
public final class PreferenceSnapshot {
    public final Map<PreferenceKey, Object> preferenceMap;

    public PreferenceSnapshot(Map<PreferenceKey, Object> preferenceMap) {
        this.preferenceMap = preferenceMap;
    }
}
