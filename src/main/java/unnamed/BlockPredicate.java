/*
 * Singleton predicate for filtering blocks; it returns Boolean objects because it implements
 * Kotlin's one-argument function type.
 */
package unnamed;

import ir.privitra.app.model.res.RichTextBlock;
import ir.privitra.app.model.res.RichTextSegment;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the rich-text blocks that have something to show: a text that is not blank, or a segment
 * whose text is not blank. A document of blank blocks thus renders as nothing.
 */
public final class BlockPredicate implements Function1<Object, Object> {
    public static final BlockPredicate INSTANCE = new BlockPredicate();

    private BlockPredicate() {
    }

    @Override
    public Object invoke(Object value) {
        RichTextBlock block = (RichTextBlock) value;
        // trim strips leading and trailing whitespace, so a text of only spaces fails while " a "
        // passes.
        if (block.getText() != null && !block.getText().trim().isEmpty()) {
            return Boolean.TRUE;
        }
        // Null segments and null segment texts are skipped, not treated as errors, and the first
        // non-blank segment ends the search.
        if (block.getSegments() != null) {
            for (RichTextSegment segment : block.getSegments()) {
                if (segment != null && segment.getText() != null && !segment.getText().trim().isEmpty()) {
                    return Boolean.TRUE;
                }
            }
        }
        // Reached when there is no non-blank text and no non-blank segment, which includes a null
        // segment list.
        return Boolean.FALSE;
    }
}
