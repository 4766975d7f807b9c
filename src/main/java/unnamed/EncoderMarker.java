/*
 * A value object for a field's tag: two markers are equal exactly when their tags match.
 */
package unnamed;

/** The protobuf property of an encoded field: its tag number. */
public final class EncoderMarker implements MessageType2 {
    public final int tag;

    public EncoderMarker(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncoderMarker && ((EncoderMarker) other).tag == this.tag;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant with the tag, so equal tags always give equal hashes, as equals
        // requires.
        return 14552422 ^ this.tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + this.tag + ")";
    }
}
