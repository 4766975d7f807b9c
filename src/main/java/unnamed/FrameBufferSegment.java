/*
 * Merges successive decoder input buffers into one: append copies each input's bytes onto data,
 * counts frames, and keeps the first input's timeUs and the last input's time in lastTimestamp.
 * Appending stops at maxFrameCount frames or a fixed byte cap, and reset restarts the count.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameBufferSegment extends DecoderInputBuffer {
    public int frameCount;
    public int maxFrameCount;
    public long lastTimestamp;

    @Override
    public final void reset() {
        super.reset();
        frameCount = 0;
    }

    public final boolean hasFrames() {
        return frameCount > 0;
    }

    public final boolean append(DecoderInputBuffer other) {

        // Precondition: the input must carry none of these three flags.
        ViewUtils.check(!other.hasFlag(1073741824));
        ViewUtils.check(!other.hasFlag(268435456));
        ViewUtils.check(!other.hasFlag(4));

        // The limits apply only once a frame is held, so the first buffer is always accepted
        // whatever its size.
        if (hasFrames()) {

            if (frameCount >= maxFrameCount) {
                return false;
            }

            ByteBuffer otherBuffer = other.data;

            if (otherBuffer != null) {

                ByteBuffer thisBuffer = data;

                if (thisBuffer != null) {
                    int newSize = thisBuffer.position() + otherBuffer.remaining();
                    if (newSize > 3072000) {
                        return false;
                    }
                }
            }
        }

        // newFrameCount holds the count before this append, so zero marks the first frame, whose
        // time and flag become the segment's.
        int newFrameCount = frameCount;
        frameCount = newFrameCount + 1;

        if (newFrameCount == 0) {
            timeUs = other.timeUs;
            if (other.hasFlag(1)) {
                flags = 1;
            }
        }

        ByteBuffer otherData = other.data;

        if (otherData != null) {
            int bytesToAdd = otherData.remaining();
            ensureSpaceFor(bytesToAdd);
            data.put(otherData);
        }

        lastTimestamp = other.timeUs;
        return true;
    }

    public FrameBufferSegment(int mode) {
        super(mode);
    }
}
