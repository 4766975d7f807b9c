/*
 * Subclasses implement writeTag for each field; wrapper is a plain mutable field, null until
 * assigned.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes a message's fields onto an output. wrapper is the writer that hands fields to it; a tag
 * joins a field's number and its wire type (3 opens a group, 4 closes it).
 */
public abstract class OutputEncoder {
    public TypedHolder wrapper;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
