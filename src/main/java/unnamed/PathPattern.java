/*
 * Holds pattern parsing state: the collected segments, a cursor starting at 0, a depth counter,
 * and shared ':' and '*' delimiters.
 */
package unnamed;

import java.util.ArrayList;

public final class PathPattern {
    public static final CharDelimiter COLON_DELIMITER = CharDelimiter.ofChar(':');
    public static final CharDelimiter STAR_DELIMITER = CharDelimiter.ofChar('*');
    public int depth;
    public final ArrayList segments = new ArrayList();
    public int cursor = 0;
}
