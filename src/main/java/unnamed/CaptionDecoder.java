/*
 * The raw deque starts empty, and the field always refers to it.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A subtitle decoder's pool of output buffers that are free to be written.
 */
public class CaptionDecoder {
    public final ArrayDeque availableOutputBuffers = new ArrayDeque();
}
