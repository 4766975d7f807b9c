/*
 * Read-only contract: size() gives the count and getByte returns one byte by position.
 */
package unnamed;

/** Bytes read by index: the count and the byte at each index. */
public interface IndexedSource {
    int size();

    byte getByte(int index);
}
