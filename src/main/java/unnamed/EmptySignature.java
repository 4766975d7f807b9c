/*
 * Does not override equals or hashCode, so identity equality holds; the private constructor keeps
 * INSTANCE the only instance.
 */
package unnamed;

/** The signature of a request that has none: one shared key, equal only to itself. */
public final class EmptySignature implements SignatureKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
