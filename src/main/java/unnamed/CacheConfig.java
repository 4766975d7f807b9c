/*
 * Gson's deepCopy gives the cache its own tree, so later edits to the caller's tree do not reach
 * the cached copy.
 */
package unnamed;

import com.google.gson.JsonElement;

/** Prepares an answer's JSON for the cache: the cache keeps its own copy of the tree. */
public final class CacheConfig {
    public JsonElement process(JsonElement tree) {
        return tree.deepCopy();
    }
}
