/*
 * A value holder: the constructor stores the owning OffsetBitSetInput, the reported seek map and a
 * delegate, all final.
 */
package unnamed;

/**
 * A seek map reported by an extractor whose input starts at an offset: the owner shifts the
 * positions of the wrapped map by that offset.
 */
public final class OffsetSeekMap {
    public final OffsetBitSetInput owner;
    public final Object seekMap;
    public final Object delegate;

    public OffsetSeekMap(OffsetBitSetInput owner, Object seekMap, Object delegate) {
        this.owner = owner;
        this.seekMap = seekMap;
        this.delegate = delegate;
    }
}
