/*
 * A checked IOException that keeps the list of sniff failures next to its message; both are fixed
 * when it is created.
 */
package unnamed;

import java.io.IOException;

/**
 * No extractor could read the stream; sniffFailures holds why each candidate refused it.
 */
public final class UnrecognizedInputException extends IOException {
    public final SingletonSequence sniffFailures;

    public UnrecognizedInputException(String message, SingletonSequence sniffFailures) {
        super(message);
        this.sniffFailures = sniffFailures;
    }
}
