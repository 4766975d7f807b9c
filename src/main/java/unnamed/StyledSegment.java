/*
 * An immutable record pairing a RichTextSegment with the offsets its text occupies once rendered,
 * so its styles go on exactly that range.
 */
package unnamed;

import ir.privitra.app.model.res.RichTextSegment;

/**
 * A segment of rich text and the range [start, end) that its text took in the rendered output;
 * the segment's own styles are laid over that range after the block's.
 */
public final class StyledSegment {
    public final int start;
    public final int end;
    public final RichTextSegment segment;

    public StyledSegment(int start, int end, RichTextSegment segment) {
        this.start = start;
        this.end = end;
        this.segment = segment;
    }
}
