/*
 * Implementations feed the given key bytes and value into the supplied digest.
 */
package unnamed;

import java.security.MessageDigest;

/** Adds an option's key bytes and value to the digest of a cache key. */
public interface DigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
