/*
 * Holds an integer kind, fixed at construction. Nothing in this class reads it.
 */
package unnamed;

/** The built-in decoder factory of one source kind (kind picks it). */
public final class BasicDecoder {
    public final int kind;

    public BasicDecoder(int kind) {
        this.kind = kind;
    }
}
