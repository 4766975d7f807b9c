/*
 * Passes the generic List<ChapterItem> type to the JSON reader, which a plain Class object can't
 * carry.
 */
package unnamed;

import java.util.List;

/** The type List<ChapterItem>, for reading a saved chapter selection back from JSON. */
public final class ChapterListToken extends TypeToken<List<ChapterItem>> {
    public ChapterListToken() {
        super();
    }
}
