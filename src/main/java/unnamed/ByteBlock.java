package unnamed;

import java.util.Arrays;

public final class ByteBlock extends ByteBlockBase {
    public final byte[] bytes;

    public ByteBlock(byte[] b) {
        // The base gets a copy of the first 25 bytes, zero-padded if b is shorter; bytes keeps b
        // itself.
        super(Arrays.copyOfRange(b, 0, 25));
        bytes = b;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }
}
