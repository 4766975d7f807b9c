/*
 * Accumulates byte ranges into a growable array while started is set; any append made before then
 * is dropped.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean started;
    public int length;
    public int startIndex;
    public Object buffer;

    public void append(byte[] bArr, int i, int i2) {
        if (!this.started) {
            return;
        }
        // Copies the half-open range [i, i2); e.g. with capacity 128, 120 bytes used, i=10 and
        // i2=30, it needs 140, so the array first grows to 280.
        int i3 = i2 - i;
        byte[] bArr2 = (byte[]) this.buffer;
        int length = bArr2.length;
        int i4 = this.length;
        // Grow the buffer to twice the required size when it is too small.
        if (length < i4 + i3) {
            this.buffer = Arrays.copyOf(bArr2, (i4 + i3) * 2);
        }
        System.arraycopy(bArr, i, this.buffer, this.length, i3);
        this.length += i3;
    }
}
