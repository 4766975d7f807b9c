/*
 * Sink for SEI payloads: each write gives a message's bytes and its presentation time in
 * microseconds.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** Takes the SEI messages of a video stream, each with its presentation time. */
public interface SeiConsumer {
    void write(long timeUs, ParsableByteArray data);
}
