/*
 * An UpdateBuilder that adds only a public no-argument constructor.
 */
package unnamed;

/**
 * The headers or trailers of a call's stream. A call that ends without trailers of its own is
 * closed with an empty one.
 */
public final class Metadata extends UpdateBuilder {
    public Metadata() {
    }
}
