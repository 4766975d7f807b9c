/*
 * Two mutable fields; bytesPerFrame stays -1 until assigned.
 */
package unnamed;

/**
 * Format of the audio being written: bytes per frame (-1 when unknown) and the buffer in use.
 */
public final class OutputConfiguration {
    public int bytesPerFrame = -1;
    public Object bufferSpec;
}
