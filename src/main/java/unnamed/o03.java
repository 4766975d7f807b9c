/*
 * Holds an owner string and raw bytes, and reports no wrapped metadata.
 */
package unnamed;

/** An ID3 PRIV frame: private data (c) tagged with its owner's identifier (b). */
public final class o03 implements oe2 {
    public final String b;
    public final byte[] c;

    public o03(String owner, byte[] privateData) {
        this.b = owner;
        this.c = privateData;
    }

    @Override
    public final va1 b() {
        // Returning null marks the entry as wrapping no metadata format.
        return null;
    }

    @Override
    public final byte[] c() {
        return null;
    }

    /**
     * Adds nothing to the metadata being built.
     */
    @Override
    public final void a(tb1 builder) {
    }

    @Override
    public final String toString() {
        // Only the owner is printed; the private bytes are left out.
        return "PRIV: owner=" + this.b;
    }
}
