/*
 * The single-method contract for writing one value into a context; it may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes a value's fields to an encoding context. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
