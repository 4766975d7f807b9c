/*
 * Immutable key of two positions and two strings, compared by content so it can serve in
 * hash-based collections.
 */
package unnamed;

import java.util.Objects;

public final class TrackKey {
    public final String label;
    public final String tag;
    public final int startPos;
    public final int endPos;

    public TrackKey(int startPos, int endPos, String label, String tag) {
        this.label = label;
        this.tag = tag;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackKey)) {
            return false;
        }
        TrackKey trackKey = (TrackKey) obj;
        // All four fields must match; Objects.equals treats two null strings as equal.
        return this.startPos == trackKey.startPos && this.endPos == trackKey.endPos && Objects.equals(this.label, trackKey.label) && Objects.equals(this.tag, trackKey.tag);
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal keys always hash alike.
        return Objects.hash(this.label, this.tag, Integer.valueOf(this.startPos), Integer.valueOf(this.endPos));
    }
}
