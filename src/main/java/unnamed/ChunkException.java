/*
 * A checked exception, so callers that build chunk sources have to handle a bad description.
 */
package unnamed;

/** Thrown when a chunk source can't be built from its description. */
public class ChunkException extends Exception {

    public ChunkException(String message) {
        super(message);
    }
}
