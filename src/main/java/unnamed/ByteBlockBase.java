/*
 * Base for byte blocks: the key array is stored as given, not copied, and each subclass supplies
 * the full content through getBytes.
 */
package unnamed;

/**
 * A block of bytes known by its first 25 bytes (its key); subclasses give the full bytes.
 */
public abstract class ByteBlockBase {
    public final byte[] key;

    public ByteBlockBase(byte[] key) {
        this.key = key;
    }

    public abstract byte[] getBytes();
}
