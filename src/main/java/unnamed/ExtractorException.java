/*
 * An IOException subclass, so it passes through the throws IOException clauses of sniff and read;
 * a cause can be attached.
 */
package unnamed;

import java.io.IOException;

/** An extractor failed while reading its input. */
public class ExtractorException extends IOException {
    public ExtractorException(String message) {
        super(message);
    }

    public ExtractorException(String message, Throwable cause) {
        super(message, cause);
    }
}
