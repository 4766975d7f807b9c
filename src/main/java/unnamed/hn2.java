package unnamed;

import java.io.IOException;

/**
 * Writes an object's fields (first argument) to an encoder context (second argument).
 */
public interface hn2 {
    void a(Object value, Object context) throws IOException;
}
