/*
 * Callers pass addExtractors a file type and a list to fill. A new PsExtractor is appended for
 * type 10, and the list is left unchanged for every other type.
 */
package unnamed;

import java.util.List;

/**
 * Makes the extractors to try for a stream, by file type. DEFAULT_ORDER lists the 21 file types
 * in the order they are tried when neither the Content-Type nor the URI tells the type.
 */
public final class ExtractorFactory {
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    /** File type 10 is an MPEG program stream; this build has no extractor for the other types. */
    public synchronized void addExtractors(int fileType, List out) {
        if (fileType == 10) {
            out.add(new PsExtractor());
        }
    }
}
