/*
 * A checked IOException with a fixed message; it carries no cause and no position.
 */
package unnamed;

import java.io.IOException;

/** The input ended before the bytes a reader asked for. */
public final class EndOfStreamException extends IOException {

    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
