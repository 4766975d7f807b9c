package unnamed;

import java.io.IOException;

/**
 * Turns the next value from a reader into an object; read failures surface as IOException.
 */
public interface Converter
{
    Object convert( ResponseHandler input) throws IOException;

    /** The converter's result for a registry lookup; a read failure is rethrown unchecked. */
    default Object create(ResponseHandler registry) {
        try {
            return convert(registry);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
