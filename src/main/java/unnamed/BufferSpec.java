/*
 * A single mutable int holding a size, zero until set.
 */
package unnamed;

/**
 * Size in bytes of an audio track's buffer.
 */
public final class BufferSpec {
    public int bufferSize;
}
