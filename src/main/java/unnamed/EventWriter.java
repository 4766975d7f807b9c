/*
 * add returns an EventWriter, so field writes can be chained, and any one of them may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** The context an encoder writes an object's fields to. */
public interface EventWriter {
    EventWriter add(FieldDescriptor field, Object value) throws IOException;
}
