/*
 * Holds a frame with the id "MLLT": three reference intervals (frames, bytes and milliseconds) and
 * two deviation arrays, stored as passed without copying. equals and hashCode cover all five
 * fields and compare the arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationTableFrame extends Frame {
    public final int bytesBetweenReference;
    public final int[] bytesDeviations;
    public final int framesBetweenReference;
    public final int millisecondsBetweenReference;
    public final int[] millisecondsDeviations;

    public MpegLocationTableFrame(int framesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference, int[] bytesDeviations, int[] millisecondsDeviations) {
        super("MLLT");
        this.framesBetweenReference = framesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisecondsBetweenReference = millisecondsBetweenReference;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another MpegLocationTableFrame can be equal.
        // The arrays go through Arrays.equals, which also treats two nulls as equal.
        if (obj != null && MpegLocationTableFrame.class == obj.getClass()) {
            MpegLocationTableFrame mpegLocationTableFrame = (MpegLocationTableFrame) obj;
            if (this.framesBetweenReference == mpegLocationTableFrame.framesBetweenReference && this.bytesBetweenReference == mpegLocationTableFrame.bytesBetweenReference && this.millisecondsBetweenReference == mpegLocationTableFrame.millisecondsBetweenReference && Arrays.equals(this.bytesDeviations, mpegLocationTableFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mpegLocationTableFrame.millisecondsDeviations)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain starting at 527. For frames 1, bytes 2 and ms 3, it gives
        // (528*31+2)*31+3 = 507473. That is then multiplied by 31 and the bytes array hash added,
        // then multiplied by 31 again and the ms array hash added. A null array hashes to 0.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((527 + this.framesBetweenReference) * 31) + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31)) * 31);
    }
}
