/*
 * Every member of this metadata item has a default: no wrapped format, no wrapped bytes (both
 * null), and nothing applied to the builder.
 */
package unnamed;

/**
 * One item of a metadata event: it may wrap metadata of another format (with its bytes) and it
 * writes what it knows into a media metadata builder.
 */
public interface Mp4MetadataItem {
    default Owner getWrappedFormat() {
        return null;
    }

    default byte[] getWrappedBytes() {
        return null;
    }

    default void applyTo(FillProfileBinding builder) {
    }
}
