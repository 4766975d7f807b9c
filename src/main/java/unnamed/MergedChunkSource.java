/*
 * Accepts a do2 only when its a field is 1; any other value makes the constructor throw
 * ChunkException quoting that value.
 */
package unnamed;

/** A chunk source built from a description of kind 1. */
public class MergedChunkSource {

    public final do2 source;

    public MergedChunkSource(do2 source) throws ChunkException {
        if (source.a != 1) {
            throw new ChunkException("Unsupported chunk source kind: " + source.a);
        }
        this.source = source;
    }
}
