package unnamed;

import java.io.IOException;

/**
 * Turns the next value from a reader into an object; read failures surface as IOException.
 */
public interface Converter
{
    Object convert( ResponseHandler input) throws IOException;
}
