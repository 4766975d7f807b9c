/*
 * parse works on the slice data[offset, offset + length) and pushes its results to output, while
 * reset clears any state left between calls.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Parses a whole subtitle file into cues with their times, handing each group of cues (with its
 * start, duration and end) to the output, limited to the time range given.
 */
public interface SubtitleParser {
    /** How the cues of one sample relate to earlier ones (replace, or merge with them). */
    int getCueReplacementBehavior();

    void parse(byte[] data, int offset, int length, TimeRange range, Consumer output);

    /** Drops any state kept between parses. */
    void reset();
}
