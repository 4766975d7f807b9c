/*
 * Implementations write a message through a TypedHolder and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of one kind of message, in field order, through a writer. */
public interface MessageLayout {
    void writeTo(Object message, TypedHolder writer) throws IOException;
}
