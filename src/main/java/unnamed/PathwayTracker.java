/*
 * Holds mutable steering state and clones uris: cloneRenditions takes each rendition's uri on the
 * entry's base pathway and makes its clone from the spec's override for the format id, or else
 * through buildUriFor.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Content steering state: known pathway ids, variants and renditions with their uris per pathway,
 * the playlist registry, and when the last update came.
 */
public class PathwayTracker {

    public boolean active;
    public final HashSet<String> pathwayIds = new HashSet<>();
    public Object variants;
    public List<PathwayVariant> mainRenditions;
    public List<PathwayVariant> altRenditions;
    public List<PathwayVariant> extraRenditions;
    public RegistryHandle registry;
    public long lastUpdate;
    // Delay asked for the next steering refresh; -9223372036854775807 means the manifest's own.
    public long refreshDelayMs;
    public boolean refreshPending;

    /**
     * Only records the delay and marks a refresh pending; nothing here acts on it.
     */
    public void scheduleRefresh(long delayMs) {
        refreshDelayMs = delayMs;
        refreshPending = true;
    }

    /** The uri with the spec's host, and its parameters added to the query. */
    public static Uri.Builder buildUriFor(Uri uri, PathwaySpec spec) {
        Uri.Builder builder = uri.buildUpon();
        if (spec.host != null) {
            builder.authority(spec.host);
        }
        // appendQueryParameter adds, so a key already in the query ends up twice.
        for (Map.Entry<String, String> param : spec.params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder;
    }

    /** Adds each rendition's uri on the clone's base pathway, cloned, beside its source uri. */
    public static void cloneRenditions(PathwayEntry entry, List<PathwayVariant> renditions, TrackSelectorHolder cloned, TrackSelectorHolder sources) {
        if (renditions == null) {
            return;
        }
        for (PathwayVariant rendition : renditions) {
            Uri uri = rendition.uriByPathway.get(entry.baseId);
            if (uri == null) {
                continue;
            }
            String id = rendition.format.id;
            // An override wins even when it maps to null, and then the check below skips the
            // rendition.
            Uri clonedUri = entry.spec.uriOverrides.containsKey(id) ? entry.spec.uriOverrides.get(id) : buildUriFor(uri, entry.spec).build();
            // Both adds happen together, so cloned and sources stay the same length and pair by
            // index.
            if (clonedUri != null) {
                cloned.add(clonedUri);
                sources.add(uri);
            }
        }
    }
}
