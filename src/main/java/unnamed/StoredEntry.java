/*
 * One-method interface that exposes an entry's stored value as an Object.
 */
package unnamed;

/** One stored entry of a DownloadRepository. */
public interface StoredEntry {
    Object value();
}
