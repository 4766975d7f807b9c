/*
 * Serves both as a key into a memory cache and as a prefix for building storage keys. Equality and
 * hashing use key and extras together, so the same string with different extras gives a different
 * entry. A null extras map becomes an empty one, so equals and hashCode never meet null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * A memory-cache key: a key string and its extras, equal when both are. As a domain of cached
 * values, computeKey gives the string a value is stored under for a given context.
 */
public final class CacheKey {
    public final String key;
    public final Map<String, String> extras;

    public CacheKey(String key) {
        this(key, Collections.emptyMap());
    }

    public CacheKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    /** The key string for values of this domain in the given context: the key, then the context values in brackets. */
    public String computeKey(Object... context) {
        // With no context, or a null array, the bare key comes back, so a key never ends in empty
        // brackets.
        if (context == null || context.length == 0) {
            return this.key;
        }
        // deepToString also prints nested arrays: key "user" with context 5 and "a" gives user[5,
        // a].
        return this.key + Arrays.deepToString(context);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey that = (CacheKey) other;
        return Objects.equals(this.key, that.key) && this.extras.equals(that.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key) * 31 + this.extras.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
