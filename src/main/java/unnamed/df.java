package unnamed;

/**
 * A field's protobuf tag, stored in its properties under {@link c23}.
 */
public final class df implements c23 {
    public final int tag;

    public df(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof df && ((df) other).tag == this.tag;
    }

    @Override
    public int hashCode() {
        return 14552422 ^ this.tag;
    }
}
